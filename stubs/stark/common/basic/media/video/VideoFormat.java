package stark.common.basic.media.video;

/**
 * Stand-in for the basic library's video container formats: each one's file suffix.
 */
public enum VideoFormat {
    MP4(".mp4"), THREE_GP(".3gp"), MKV(".mkv"), AVI(".avi"), MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
