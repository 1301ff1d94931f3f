package strings;

public final class StringConcatUtil {
    /**
     * Appends the parts to the builder, after what it already holds, and returns the whole text.
     */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
