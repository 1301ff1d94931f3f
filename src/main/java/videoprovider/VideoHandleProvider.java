package videoprovider;

import videoapi.VideoHandleHolder;
import videoimpl.VideoHandleImpl;

/**
 * Gives the app's one video handler.
 */
public class VideoHandleProvider {

    public static final VideoHandleHolder instance = new VideoHandleImpl();
}
