/*
 * Holds a session's name, an expiry time and a label as public fields.
 */
package app.data;

public class Session {

    public String name;
    public long expireTime;
    public String label;

    public Session(String name) {
        this.name = name;
    }
}
