package videoeditor;

import videoeditorimpl.DefaultSpeedProcessor;

/**
 * Holds the app's one speed processor.
 */
public class ProcessorHolder {

    public static final DefaultSpeedProcessor instance = new DefaultSpeedProcessor();
}
