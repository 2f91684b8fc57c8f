// Stand-in for the desugared library's date-time class that the code imports (f() is its shrunk
// name of toLocalDate): hands on to java.time.LocalDateTime.
package j$.time;

import j$.time.format.DateTimeFormatter;

import java.time.DayOfWeek;

public final class LocalDateTime {
    final java.time.LocalDateTime value;

    LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    public static LocalDateTime now() {
        return new LocalDateTime(java.time.LocalDateTime.now());
    }

    public static LocalDateTime of(LocalDate date, LocalTime time) {
        return new LocalDateTime(java.time.LocalDateTime.of(date.value, time.value));
    }

    public LocalDateTime minusDays(long days) {
        return new LocalDateTime(value.minusDays(days));
    }

    public LocalDateTime plusDays(long days) {
        return new LocalDateTime(value.plusDays(days));
    }

    public LocalDateTime plusHours(long hours) {
        return new LocalDateTime(value.plusHours(hours));
    }

    public boolean isAfter(LocalDateTime other) {
        return value.isAfter(other.value);
    }

    public DayOfWeek getDayOfWeek() {
        return value.getDayOfWeek();
    }

    public String format(DateTimeFormatter formatter) {
        return value.format(formatter.value);
    }

    public LocalDate toLocalDate() {
        return new LocalDate(value.toLocalDate());
    }

    public LocalDate f() {
        return toLocalDate();
    }
}
