package videoapi;

/**
 * Hears how a video job goes. Every call comes on the main thread.
 */
public interface VideoHandleListener {

    /** @param path the file written */
    void onSuccess(String path);

    /** @param progress 0 to 100 */
    void onProgress(int progress);

    void onError(String msg);
}
