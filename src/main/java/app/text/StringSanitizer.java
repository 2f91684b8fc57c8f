package app.text;

/**
 * Cleans a name that the system reports (such as a carrier name) for display.
 */
public final class StringSanitizer {
    /**
     * Null gives an empty string; control characters are dropped and the ends trimmed.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        // Controls go before trimming: " A\tB\n" becomes "AB".
        return text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
