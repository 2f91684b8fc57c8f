/*
 * Holds three separately built TestSession instances and eight LiveData holders for the stages of
 * a speed test: server location, first measurement, progress, download and upload completion,
 * finish or failure, and provider data. Nothing in this class posts to them.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import util.version.TestSession;

public class SpeedTestViewModel extends AndroidViewModel {

    public final TestSession controllerRepository;
    public final TestSession ispRepository;
    public final TestSession historyRepository;

    public final MutableLiveData serverLocationLiveData = new MutableLiveData();
    public final MutableLiveData firstMeasurementLiveData = new MutableLiveData();
    public final MutableLiveData progressLiveData = new MutableLiveData();
    public final MutableLiveData downloadDoneLiveData = new MutableLiveData();

    public final MutableLiveData uploadDoneLiveData = new MutableLiveData();
    public final MutableLiveData finishedLiveData = new MutableLiveData();
    public final MutableLiveData failedLiveData = new MutableLiveData();
    public final MutableLiveData ispLiveData = new MutableLiveData();

    public SpeedTestViewModel(final Application application) {
        super(application);
        this.controllerRepository = new TestSession(application, 29);
        // Uses the same arguments as SpeedViewModel's ispRepository and HistoryViewModel's
        // repository, but each is a separate instance.
        this.ispRepository = new TestSession(application, 26);
        // Built with the same arguments as HistoryViewModel's repository, but it is a separate
        // instance.
        this.historyRepository = new TestSession(application, 28);
    }
}
