// Stand-in for the desugared library's time-of-day class that the code imports: hands on to
// java.time.LocalTime.
package j$.time;

public final class LocalTime {
    public static final LocalTime MIN = new LocalTime(java.time.LocalTime.MIN);
    public static final LocalTime MAX = new LocalTime(java.time.LocalTime.MAX);

    final java.time.LocalTime value;

    LocalTime(java.time.LocalTime value) {
        this.value = value;
    }
}
