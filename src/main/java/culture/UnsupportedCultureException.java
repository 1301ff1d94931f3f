package culture;

import strings.IntConcat;
import strings.StringConcat;

/**
 * Unchecked; thrown for a culture given by name or numeric ID.
 */
public final class UnsupportedCultureException extends RuntimeException {
    public UnsupportedCultureException(String name) {
        super(StringConcat.concat("Culture '", name, "' is not supported"));
    }

    public UnsupportedCultureException(int culture) {
        super(IntConcat.concat("Culture ID '", culture, "' is not supported"));
    }
}
