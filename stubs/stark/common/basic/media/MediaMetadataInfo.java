package stark.common.basic.media;

/**
 * Stand-in for the basic library's media metadata: the bitrate read from a file.
 */
public class MediaMetadataInfo {

    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** Bits per second; 0 when the file could not be read. */
    public int getBitrate() {
        return bitrate;
    }
}
