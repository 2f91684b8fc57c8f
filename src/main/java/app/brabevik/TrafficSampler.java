/*
 * Samples the device-wide received and sent byte counters about once a second and reports the
 * rates through the listener. Each run compares the counters and the uptime clock with the values
 * stored by the previous run, then reschedules itself.
 */
package app.brabevik;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

import app.model.TrafficData;
import app.viewmodel.LiveDataPoster;

public final class TrafficSampler implements Runnable {
    /**
     * Created with the no-argument constructor, so it posts back on the looper of the thread that
     * builds the sampler.
     */
    public final Handler handler = new Handler();
    public LiveDataPoster listener;
    public long lastRxBytes = 0;
    public long lastTimeMillis;
    public long lastTxBytes = 0;
    public final TrafficData speed = new TrafficData();

    @Override
    public final void run() {
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        long currentTimeMillis = SystemClock.uptimeMillis();
        long elapsedMillis = currentTimeMillis - lastTimeMillis;
        long rxDelta = totalRxBytes - lastRxBytes;
        long txDelta = totalTxBytes - lastTxBytes;
        LiveDataPoster callback = listener;
        // Reports only when at least 1000 ms have elapsed; a shorter gap still advances the stored
        // baseline below, so its bytes are left out of the next rate. Example: 3000 bytes over
        // 1500 ms gives 2000 bytes per second.
        if (callback != null && elapsedMillis != 0 && elapsedMillis / 1000 != 0) {
            float seconds = elapsedMillis / 1000.0f;
            // The same TrafficData object is reused and handed out on every report.
            TrafficData data = speed;
            data.rxSpeed = rxDelta / seconds;
            data.txSpeed = txDelta / seconds;
            callback.onResult(data);
        }
        lastTimeMillis = currentTimeMillis;
        lastRxBytes = totalRxBytes;
        lastTxBytes = totalTxBytes;
        handler.postDelayed(this, 1000L);
    }
}
