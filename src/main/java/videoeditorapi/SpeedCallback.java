package videoeditorapi;

/**
 * Hears how a speed change goes. Every call comes on the main thread.
 */
public interface SpeedCallback {

    void onError(String msg);

    /** @param progress 0 to 100 */
    void onProgress(int progress);

    /** @param path the file written */
    void onSuccess(String path);
}
