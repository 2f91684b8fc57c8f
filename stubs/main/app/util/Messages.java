// Stand-in for the code's name of Guava's Strings.lenientFormat (served): hands on to it.
package app.util;

import com.google.common.base.Strings;

public final class Messages {
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
