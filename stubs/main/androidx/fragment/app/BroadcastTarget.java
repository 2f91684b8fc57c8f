// Stand-in for a fragment-library internal that a broadcast hands on to (app.brabevik.WifiScanReceiver
// mode 2): onReceive() is the step the broadcast triggers; here it counts the notifications received.
package androidx.fragment.app;

public class BroadcastTarget {
    public int received;

    public void onReceive() {
        received++;
    }
}
