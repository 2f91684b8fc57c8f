/*
 * Runs one of three jobs chosen by type, reading target, value and argument differently for each.
 * Type 0 builds a traffic summary over all networks: value selects the period set, target is the
 * TestSession and argument is the callback that receives the result. Type 1 passes the three
 * values to a static helper on the ad placer, and any other type hands value and argument to the
 * relay's dispatcher.
 */
package app.brabevik;

import app.events.EventDispatcher;
import app.model.TrafficData;
import app.model.TrafficPeriod;
import app.model.TrafficSummary;
import app.relay.EventRelay;
import app.viewmodel.LiveDataPoster;

import usage.UsageStatsReader;

import util.version.TestSession;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SwitchTask implements Runnable {
    public final int type;
    public final Object target;
    public final int value;
    public final Object argument;

    /**
     * The parameter order puts value first, before type, which differs from the field order.
     */
    public SwitchTask(int value, int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TestSession testSession = (TestSession) this.target;
                LiveDataPoster callback = (LiveDataPoster) this.argument;
                ArrayList periods = TestSession.buildTimeRanges(this.value);
                ArrayList labels = new ArrayList(periods.size());
                TrafficData total = new TrafficData();
                Iterator it = periods.iterator();
                while (it.hasNext()) {
                    TrafficPeriod period = (TrafficPeriod) it.next();
                    labels.add(period.label);
                    // Unlike the per-network task, this asks for total traffic across all networks
                    // in each period.
                    TrafficData traffic = ((UsageStatsReader) testSession.delegate).getTotalTraffic(period.startMillis, period.endMillis);
                    period.traffic = traffic;
                    total.rxBytes += traffic.rxBytes;
                    total.txBytes += traffic.txBytes;
                }
                callback.onResult(new TrafficSummary(periods, labels, total));
                break;
            case 1:
                MaxAdPlacer.b((MaxAdPlacer) this.target, this.value, (Collection) this.argument);
                break;
            default:
                ((EventDispatcher) ((EventRelay) this.target).dispatcher).dispatch(this.value, this.argument);
                break;
        }
    }
}
