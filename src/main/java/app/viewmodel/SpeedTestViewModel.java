package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.z_2;

import util.version.TestSession;

public class SpeedTestViewModel extends AndroidViewModel {

    public final TestSession firstRepository;
    public final TestSession secondRepository;
    public final TestSession thirdRepository;

    public final z_2 dayLiveData = new z_2();
    public final z_2 weekLiveData = new z_2();
    public final z_2 monthLiveData = new z_2();
    public final z_2 yearLiveData = new z_2();

    public final z_2 totalLiveData = new z_2();
    public final z_2 averageLiveData = new z_2();
    public final z_2 peakLiveData = new z_2();
    public final z_2 summaryLiveData = new z_2();

    // The same LiveData under the names the speed test screen reads them by, in declaration order.
    public final z_2 resultData = dayLiveData;
    public final z_2 progressData = weekLiveData;
    public final z_2 stateData = monthLiveData;
    public final z_2 pingData = yearLiveData;
    public final z_2 downloadData = totalLiveData;
    public final z_2 uploadData = averageLiveData;
    public final z_2 serverData = peakLiveData;
    public final z_2 clientData = summaryLiveData;

    public SpeedTestViewModel(final Application application) {
        super(application);
        this.firstRepository = new TestSession(application, 29);
        // Uses the same arguments as SpeedViewModel's wifiRepository and HistoryViewModel's
        // repository, but each is a separate instance.
        this.secondRepository = new TestSession(application, 26);
        this.thirdRepository = new TestSession(application, 28);
    }
}
