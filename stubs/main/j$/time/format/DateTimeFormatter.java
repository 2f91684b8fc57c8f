// Stand-in for the desugared library's date-time formatter that the code imports: hands on to
// java.time.format.DateTimeFormatter.
package j$.time.format;

import java.util.Locale;

public final class DateTimeFormatter {
    public final java.time.format.DateTimeFormatter value;

    DateTimeFormatter(java.time.format.DateTimeFormatter value) {
        this.value = value;
    }

    public static DateTimeFormatter ofPattern(String pattern, Locale locale) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern, locale));
    }
}
