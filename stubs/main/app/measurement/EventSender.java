// Stand-in for the measurement library's event sender: it holds the session timer.
package app.measurement;

public final class EventSender {
    public final SessionTimer sessionTimer = new SessionTimer();
}
