// Stand-in for the desugared library's zoned date-time class that the code imports: hands on to
// java.time.ZonedDateTime.
package j$.time;

import java.time.Instant;

public final class ZonedDateTime {
    final java.time.ZonedDateTime value;

    ZonedDateTime(java.time.ZonedDateTime value) {
        this.value = value;
    }

    public static ZonedDateTime of(LocalDateTime dateTime, ZoneId zone) {
        return new ZonedDateTime(java.time.ZonedDateTime.of(dateTime.value, zone.value));
    }

    public Instant toInstant() {
        return value.toInstant();
    }
}
