/*
 * Holds one album entry: a path set once and read only through getPath, plus a public modification
 * time and selection flag callers may change.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {
    @Keep
    private String path;
    public long modifiedTime;
    public boolean selected;

    public MyAlbumBean(String path, long modifiedTime, boolean selected) {
        this.path = path;
        this.modifiedTime = modifiedTime;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
