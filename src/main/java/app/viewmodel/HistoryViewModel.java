package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import util.version.TestSession;

/**
 * ViewModelTask fills these. historyLiveData gets grouped history, hasHistoryLiveData a flag for
 * existing records, and clearedLiveData null after a clear.
 */
public class HistoryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final TestSession repository;
    public final MutableLiveData historyLiveData;
    public final MutableLiveData clearedLiveData;
    public final MutableLiveData hasHistoryLiveData;

    public HistoryViewModel(Application application) {
        super(application);
        this.historyLiveData = new MutableLiveData();
        this.clearedLiveData = new MutableLiveData();
        this.hasHistoryLiveData = new MutableLiveData();
        this.repository = new TestSession(application, 28);
    }
}
