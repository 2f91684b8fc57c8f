package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import util.version.TestSession;

public class SpeedTestViewModel extends AndroidViewModel {

    public final TestSession firstRepository;
    public final TestSession secondRepository;
    public final TestSession thirdRepository;

    public final MutableLiveData dayLiveData = new MutableLiveData();
    public final MutableLiveData weekLiveData = new MutableLiveData();
    public final MutableLiveData monthLiveData = new MutableLiveData();
    public final MutableLiveData yearLiveData = new MutableLiveData();

    public final MutableLiveData totalLiveData = new MutableLiveData();
    public final MutableLiveData averageLiveData = new MutableLiveData();
    public final MutableLiveData peakLiveData = new MutableLiveData();
    public final MutableLiveData summaryLiveData = new MutableLiveData();

    public SpeedTestViewModel(final Application application) {
        super(application);
        this.firstRepository = new TestSession(application, 29);
        // Uses the same arguments as SpeedViewModel's wifiRepository and HistoryViewModel's
        // repository, but each is a separate instance.
        this.secondRepository = new TestSession(application, 26);
        this.thirdRepository = new TestSession(application, 28);
    }
}
