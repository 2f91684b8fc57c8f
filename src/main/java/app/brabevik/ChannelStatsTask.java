/*
 * Builds a per-period traffic breakdown for one network type and hands it to a callback. run()
 * asks TestSession for the periods matching periodType, then for each period queries the session's
 * usage reader, stores the result on that period and adds its label in the same order. Received
 * and sent bytes are summed into one total, and a single TrafficSummary is posted at the end.
 */
package app.brabevik;

import app.model.TrafficData;
import app.model.TrafficPeriod;
import app.model.TrafficSummary;
import app.viewmodel.LiveDataPoster;

import usage.UsageStatsReader;

import util.version.TestSession;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelStatsTask implements Runnable {
    public final TestSession session;
    public final int periodType;
    public final int networkType;
    public final LiveDataPoster callback;

    public ChannelStatsTask(TestSession testSession, int periodType, int networkType, LiveDataPoster callback) {
        this.session = testSession;
        this.periodType = periodType;
        this.networkType = networkType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TestSession testSession = this.session;
        ArrayList periods = TestSession.buildTimeRanges(this.periodType);
        ArrayList labels = new ArrayList(periods.size());
        TrafficData total = new TrafficData();
        Iterator it = periods.iterator();
        while (it.hasNext()) {
            TrafficPeriod period = (TrafficPeriod) it.next();
            labels.add(period.label);
            // The delegate must be a UsageStatsReader or this cast throws; each query covers only
            // that period's start-to-end window.
            TrafficData traffic = ((UsageStatsReader) testSession.delegate).getTrafficForType(this.networkType, period.startMillis, period.endMillis);
            period.traffic = traffic;
            total.rxBytes += traffic.rxBytes;
            total.txBytes += traffic.txBytes;
        }
        this.callback.onResult(new TrafficSummary(periods, labels, total));
    }
}
