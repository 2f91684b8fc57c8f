// Stand-in for the desugared library's time zone class that the code imports: hands on to
// java.time.ZoneId.
package j$.time;

public final class ZoneId {
    final java.time.ZoneId value;

    ZoneId(java.time.ZoneId value) {
        this.value = value;
    }

    public static ZoneId systemDefault() {
        return new ZoneId(java.time.ZoneId.systemDefault());
    }
}
