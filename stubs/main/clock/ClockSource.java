// Stand-in for the transport library's clocks (a service not rebuilt here): kind 4 is the
// monotonic clock and kind 5 the wall clock a backend is created with; both read the platform.
package clock;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public class ClockSource implements Clock {
    public ClockSource(int kind) {
    }

    @Override
    public long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
