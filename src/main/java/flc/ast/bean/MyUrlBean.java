/*
 * Wraps one urlStr string, set in the constructor and read through getUrlStr, with no setter.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyUrlBean {
    @Keep
    private String urlStr;

    public MyUrlBean(String urlStr) {
        this.urlStr = urlStr;
    }

    public String getUrlStr() {
        return urlStr;
    }
}
