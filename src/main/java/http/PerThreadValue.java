package http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/** Per-thread values chosen by kind: 0 an HTTP date format, 1 a zero long, anything else a Random. */
public final class PerThreadValue extends ThreadLocal {
  public final int kind;

  public PerThreadValue(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    // SimpleDateFormat is not thread-safe, which is why kind 0 gives each thread its own
    // formatter.
    switch (kind) {
      case 0:
        // The pattern spells the zone as a literal 'GMT', so the formatter's own zone must be set
        // to match or parsed times would shift.
        DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Strict parsing rejects out-of-range fields instead of rolling them over.
        dateFormat.setLenient(false);
        dateFormat.setTimeZone(okhttp3.internal.Util.UTC);
        return dateFormat;
      case 1:
        // Boxed as a Long, so callers must cast the value to Long.
        return 0L;
      default:
        return new Random();
    }
  }
}
