/*
 * Appends a millisecond count to a caller's StringBuilder as compact units, largest first. Each
 * unit divides out its share and passes the remainder on, and a unit is written only when its part
 * is nonzero. For example, 90061001 becomes "1d1h1m1s1ms".
 */
package location.client;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    public static final StringBuilder sharedBuilder;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static void appendDuration(long duration, StringBuilder builder) {
        // Every later branch writes only nonzero parts, so without this case zero would append
        // nothing.
        if (duration == 0L) {
            builder.append("0s");
            return;
        }
        int length = builder.length();
        // 27 characters fit the longest result, "-106751991167d7h12m55s808ms" for Long.MIN_VALUE,
        // so the appends below never grow the builder again.
        builder.ensureCapacity(length + 27);
        boolean usingMinimum = false;

        if (duration < 0L) {
            builder.append("-");
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                // Negating Long.MIN_VALUE overflows back to itself, so Long.MAX_VALUE is used to
                // get the day count, 106751991167, which both magnitudes share.
                duration = Long.MAX_VALUE;
                usingMinimum = true;
            }
        }

        if (duration >= 86400000L) {
            builder.append(duration / 86400000L);
            builder.append("d");
            duration %= 86400000L;
        }

        if (usingMinimum) {
            // |Long.MIN_VALUE| is one more than Long.MAX_VALUE; use its exact remainder within a day
            duration = 25975808L;
        }

        if (duration >= 3600000L) {
            builder.append(duration / 3600000L);
            builder.append("h");
            duration %= 3600000L;
        }

        if (duration >= 60000L) {
            builder.append(duration / 60000L);
            builder.append("m");
            duration %= 60000L;
        }

        if (duration >= 1000L) {
            builder.append(duration / 1000L);
            builder.append("s");
            duration %= 1000L;
        }

        // A zero millisecond part is left out, so 60000 prints as "1m" alone.
        if (duration > 0L) {
            builder.append(duration);
            builder.append("ms");
        }
    }
}
