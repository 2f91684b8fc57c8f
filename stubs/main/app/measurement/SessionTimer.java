// Stand-in for the measurement library's session timer: measurement is off, so setting it does
// nothing.
package app.measurement;

public final class SessionTimer {
    public void set(long time) {
    }
}
