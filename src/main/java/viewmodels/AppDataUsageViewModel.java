package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.TrafficPeriod;
import app.repository.UsageRepository;

import models.DailyUsage;
import models.UsageSummary;
import models.UsageTotals;

import util.version.TestSession;

import java.util.ArrayList;

/**
 * Loads one app's usage for the app detail screen: a week's or a month's days for the bar charts,
 * and (read by the screen itself) today's totals of the app and of the device for the pie.
 */
public class AppDataUsageViewModel extends AndroidViewModel {
    public final UsageRepository repository;
    /** True while a week or month load runs. */
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    public final MutableLiveData<UsageSummary> dataUsageLiveData = new MutableLiveData<>();
    /** The app's totals of today. */
    public final MutableLiveData<UsageTotals> todayUsageLiveData = new MutableLiveData<>();
    /** The device's totals of today. */
    public final MutableLiveData<UsageTotals> totalUsageLiveData = new MutableLiveData<>();

    public AppDataUsageViewModel(Application application) {
        super(application);
        this.repository = new UsageRepository(application);
    }

    /**
     * Period 2 is the last 7 days and 3 the last 31 days, both ending yesterday (the ranges of
     * TestSession.buildTimeRanges); one DailyUsage per day, in order.
     */
    public final void loadUsageForPeriod(final int period, final int uid) {
        // Uses setValue, so this must be called on the main thread; the worker thread uses
        // postValue.
        loadState.setValue(true);
        // Each call starts its own thread, so two calls close together run side by side and the
        // later post wins.
        new Thread(() -> {
            ArrayList<TrafficPeriod> ranges = TestSession.buildTimeRanges(period);
            ArrayList<DailyUsage> days = new ArrayList<>(ranges.size());
            ArrayList<String> labels = new ArrayList<>(ranges.size());
            UsageTotals totals = new UsageTotals();
            for (TrafficPeriod range : ranges) {
                // Blocking stats queries, two per day: 31 days make 62 queries.
                UsageTotals day = repository.source.readAppUsage(uid, range.startMillis, range.endMillis);
                days.add(new DailyUsage(day));
                labels.add(range.label);
                // The period totals are the sum of the days, not a separate query over the whole
                // range.
                totals.wifiBytes += day.wifiBytes;
                totals.mobileBytes += day.mobileBytes;
            }
            // Posted before loadState turns false, so the data is set by the time loading ends.
            dataUsageLiveData.postValue(new UsageSummary(days, labels, totals));
            loadState.postValue(false);
        }).start();
    }
}
