// Stand-in for the measurement library's session timer: it keeps the last time it was set to.
package app.measurement;

public final class SessionTimer {
    public long time;

    public void set(long time) {
        this.time = time;
    }
}
