/*
 * Carries one entry of the PDF-to-picture list: a uri string readable only through getUri, plus
 * public name, date and size strings and a selected flag that callers may change directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyPdfToPicBean {
    /**
     * Keep stops code shrinking from removing or renaming this field.
     */
    @Keep
    private String uri;
    public String name;
    public String date;
    public String size;
    public boolean selected;

    public MyPdfToPicBean(String uri, String name, String date, String size, boolean selected) {
        this.uri = uri;
        this.name = name;
        this.date = date;
        this.size = size;
        this.selected = selected;
    }

    public String getUri() {
        return uri;
    }
}
