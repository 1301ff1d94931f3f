/*
 * Holds a runtime exception for an unsupported culture, given either by name or by numeric ID.
 */
package culture;

public final class UnsupportedCultureException extends RuntimeException {
    public UnsupportedCultureException(String name) {
        super("Culture '" + name + "' is not supported");
    }

    public UnsupportedCultureException(int culture) {
        super("Culture ID '" + culture + "' is not supported");
    }
}
