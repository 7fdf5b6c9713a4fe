package text;

/** Text checks the adapters and view models share. */
public final class StringUtils {

    private StringUtils() {
    }

    /** true for null or "" */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
