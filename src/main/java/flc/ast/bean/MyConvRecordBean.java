/*
 * Carries one file of the conversion record list. The path sits in a private field read through
 * getPath, while the Uri, display strings, image flag and selection flag are public fields that
 * the constructor sets and callers may change directly.
 */
package flc.ast.bean;

import android.net.Uri;

import androidx.annotation.Keep;

public class MyConvRecordBean {
    /**
     * Keep stops code shrinking from removing or renaming this field.
     */
    @Keep
    private String path;
    public Uri uri;
    public String name;
    public String date;
    public String size;
    public boolean isImage;
    public boolean selected;

    public MyConvRecordBean(String path, Uri uri, String name, String date, String size, boolean isImage, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.date = date;
        this.size = size;
        this.isImage = isImage;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
