// Stand-in for the measurement library's engagement timer: when it fires, the tracker records the
// engagement up to now.
package app.measurement;

import android.os.SystemClock;

public final class EngagementTimer extends TimerTask {
    public final EngagementTracker tracker;

    public EngagementTimer(EngagementTracker tracker, MeasurementApp app, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        this.tracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
    }
}
