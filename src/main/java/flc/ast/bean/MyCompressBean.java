/*
 * Holds one compression option: a text1 string readable only through getText1, plus public size
 * text, a float scale and a selection flag callers can toggle.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCompressBean {
    @Keep
    private String text1;
    public String sizeText;
    public float scale;
    public boolean selected;

    public MyCompressBean(String text1, String sizeText, float scale, boolean selected) {
        this.text1 = text1;
        this.sizeText = sizeText;
        this.scale = scale;
        this.selected = selected;
    }

    public String getText1() {
        return text1;
    }
}
