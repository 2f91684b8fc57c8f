package text;

/**
 * Builds messages from a text, a number and a text.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String join(String prefix, int value, String suffix) {
        // join("Speed ", 5, " Mb") gives "Speed 5 Mb"; a null prefix or suffix prints as "null".
        return prefix + value + suffix;
    }
}
