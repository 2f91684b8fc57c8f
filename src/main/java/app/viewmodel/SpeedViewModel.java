/*
 * Exposes provider data and a live traffic reading. refreshTraffic hands a poster for
 * trafficLiveData to the TrafficSampler behind trafficRepository, records a baseline time and
 * total byte counters, and starts the sampler on its handler.
 */
package app.viewmodel;

import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.net.TrafficStats;
import android.os.SystemClock;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.brabevik.TrafficSampler;
import util.version.TestSession;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public class SpeedViewModel extends AndroidViewModel {

    public final TestSession ispRepository;
    public final TestSession trafficRepository;

    public final MutableLiveData ispLiveData = new MutableLiveData();
    public final MutableLiveData trafficLiveData = new MutableLiveData();

    public SpeedViewModel(final Application application) {
        super(application);
        this.ispRepository = new TestSession(application, 26);

        NetworkStatsManager manager = (NetworkStatsManager) application.getSystemService("netstats");
        List list = new ArrayList();
        list = Collections.synchronizedList(list);
        int rows = Runtime.getRuntime().availableProcessors();
        // Built with the one-argument constructor, unlike ispRepository, which also takes the
        // application.
        this.trafficRepository = new TestSession(27);
    }

    public final void refreshTraffic() {
        final LiveDataPoster poster = new LiveDataPoster(trafficLiveData);

        TrafficSampler sampler = (TrafficSampler) trafficRepository.delegate;
        // Dropping any pending run first stops repeated calls from queuing the sampler twice. It
        // also leaves the sampler stopped when the counter check below fails.
        sampler.handler.removeCallbacks(sampler);
        sampler.listener = poster;
        sampler.lastTimeMillis = SystemClock.uptimeMillis();
        sampler.lastRxBytes = TrafficStats.getTotalRxBytes();
        sampler.lastTxBytes = TrafficStats.getTotalTxBytes();

        // Sampling only starts when the device reports traffic counters
        boolean valid = true;
        // TrafficStats returns -1 when the device does not support these counters.
        if (sampler.lastRxBytes == -1L || sampler.lastTxBytes == -1L) {
            valid = false;
        }
        if (valid) {
            // The start time is taken again just before posting, so the first interval is measured
            // from this point.
            sampler.lastTimeMillis = SystemClock.uptimeMillis();
            sampler.handler.post(sampler);
        }
    }
}
