/*
 * Loads data-usage statistics, starting each load on a new thread and posting through
 * LiveDataPoster. loadUsage and loadPeriod point the repository's NetworkScanner at a time window
 * and start its task with a callback that posts to usageLiveData. loadByType and loadByRange run
 * tasks on the repository's TestSession that post to resultLiveData, and loadPeriod also posts the
 * period's total traffic to rangeLiveData.
 */
package app.viewmodel;

import app.brabevik.ChannelStatsTask;
import app.brabevik.NetworkScanner;
import app.brabevik.SwitchTask;
import app.model.TrafficPeriod;
import app.repository.UsageRepository;
import app.speedtest.NetworkUtils;
import app.widget.TaskRunnable;
import util.version.TestSession;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class UsageStatsViewModel extends AndroidViewModel {

    public final UsageRepository repository;

    public final MutableLiveData usageLiveData = new MutableLiveData();
    public final MutableLiveData rangeLiveData = new MutableLiveData();
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public UsageStatsViewModel(final Application application) {
        super(application);
        this.repository = new UsageRepository(application);
        final Handler handler = new Handler();
    }

    /**
     * rangeType 3 selects the 31 days up to yesterday, 2 selects the 7 days up to yesterday, and
     * any other value selects today only. Nothing is started unless the permissions checked below
     * are granted.
     */
    public final void loadUsage(final int rangeType) {
        {
            final LiveDataPoster poster = new LiveDataPoster(usageLiveData);
            NetworkScanner scanner = (NetworkScanner) repository.scanner;
            Context context = scanner.context;
            // The callback is set and old results are cleared before the permission check, so a
            // denied call still empties the results but starts no thread.
            scanner.callback = poster;
            scanner.results.clear();
            // && binds tighter than ||. Usage-stats access is needed in every case, and
            // phone-state permission is also needed before Android Q.
            if (NetworkUtils.isAndroidQOrLater() && NetworkUtils.hasUsageStatsPermission(context)
                    || NetworkUtils.hasPhoneStatePermission(context) && NetworkUtils.hasUsageStatsPermission(context)) {
                scanner.fromMillis = 0L;
                scanner.toMillis = 0L;
                if (3 == rangeType) {
                    // From 31 days ago up to the end of yesterday
                    LocalDateTime yesterday = LocalDateTime.now().minusDays(1L);
                    // Example: if today is day D, yesterday is D-1, so the window runs from the
                    // start of D-31 to the end of D-1, which is 31 whole days in the system time
                    // zone.
                    scanner.fromMillis = ZonedDateTime.of(LocalDateTime.of(yesterday.minusDays(30L).toLocalDate(), LocalTime.MIN),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                    // LocalTime.MAX is the day's last nanosecond, which toEpochMilli truncates to
                    // the day's last millisecond.
                    scanner.toMillis = ZonedDateTime.of(LocalDateTime.of(yesterday.toLocalDate(), LocalTime.MAX),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                } else if (2 == rangeType) {
                    // From 7 days ago up to the end of yesterday
                    LocalDateTime yesterday = LocalDateTime.now().minusDays(1L);
                    // Here the start is D-7, which gives 7 whole days ending with yesterday.
                    scanner.fromMillis = ZonedDateTime.of(LocalDateTime.of(yesterday.minusDays(6L).toLocalDate(), LocalTime.MIN),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                    scanner.toMillis = ZonedDateTime.of(LocalDateTime.of(yesterday.toLocalDate(), LocalTime.MAX),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                } else {
                    // Today only
                    LocalDateTime now = LocalDateTime.now();
                    LocalDate today = LocalDate.now();
                    LocalTime startOfDay = LocalTime.MIN;
                    scanner.fromMillis = ZonedDateTime.of(LocalDateTime.of(LocalDateTime.of(today, startOfDay).toLocalDate(), startOfDay),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                    // The window ends at the end of today, so it also covers hours that have not
                    // come yet.
                    scanner.toMillis = ZonedDateTime.of(LocalDateTime.of(now.toLocalDate(), LocalTime.MAX),
                            ZoneId.systemDefault()).toInstant().toEpochMilli();
                }
                (scanner.thread = new Thread(new TaskRunnable(7, scanner))).start();
            }
        }
    }

    public final void loadByType(final int networkType) {
        {
            final LiveDataPoster poster = new LiveDataPoster(resultLiveData);
            TestSession session = (TestSession) repository.session;
            // loadByRange posts into the same resultLiveData, so whichever task finishes last sets
            // the value that observers see.
            new Thread(new SwitchTask(networkType, 0, session, poster)).start();
        }
    }

    public final void loadByRange(final int rangeType, final int networkType) {
        {
            final LiveDataPoster poster = new LiveDataPoster(resultLiveData);
            TestSession session = (TestSession) repository.session;
            new Thread(new ChannelStatsTask(session, rangeType, networkType, poster)).start();
        }
    }

    /**
     * The time detail screen's load: the apps that used data in one chart period (usageLiveData)
     * and the device's traffic in it (rangeLiveData).
     */
    public final void loadPeriod(final TrafficPeriod period) {
        // Unlike loadUsage, this method checks no permissions, and the window comes straight from
        // the period.
        NetworkScanner scanner = repository.scanner;
        scanner.callback = new LiveDataPoster(usageLiveData);
        scanner.results.clear();
        scanner.fromMillis = period.startMillis;
        scanner.toMillis = period.endMillis;
        (scanner.thread = new Thread(new TaskRunnable(7, scanner))).start();
        // Runs beside the scanner thread, so rangeLiveData and usageLiveData may be set in either
        // order.
        new Thread(() -> rangeLiveData.postValue(repository.source.getTotalTraffic(period.startMillis, period.endMillis))).start();
    }
}
