package stark.common.basic.media;

/**
 * Stand-in for the base library's media item: one file of the media store, with the selected flag
 * the lists toggle.
 */
public class MediaInfo {

    private final String name;
    private final String path;
    private final String uri;
    private final long size;
    private boolean selected;

    /**
     * @param uri the item's content Uri as a String
     */
    public MediaInfo(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
