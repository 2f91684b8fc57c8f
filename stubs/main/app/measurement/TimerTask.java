// Stand-in for the measurement library's delayed task: one pending run at a time on the main looper.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public abstract class TimerTask {
    private Handler handler;
    private final Runnable runner = this::run;

    public abstract void run();

    public final synchronized void schedule(long delayMillis) {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.postDelayed(this.runner, delayMillis);
    }

    public final synchronized void cancel() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.runner);
        }
    }
}
