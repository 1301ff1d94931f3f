package videoapi;

/**
 * The video handler that {@code VideoHandleProvider.instance} holds.
 */
public interface VideoHandleHolder {

    /**
     * Writes a copy of the MP4 at path scaled to width x height, encoded near bitrate (bits per
     * second), and reports to listener.
     */
    void compressVideo(String path, int width, int height, int bitrate, VideoHandleListener listener);
}
