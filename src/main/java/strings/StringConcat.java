package strings;

public final class StringConcat {
    public static String concat(String... parts) {
        return StringConcatUtil.concat(new StringBuilder(), parts);
    }
}
