package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import util.version.TestSession;

/**
 * ViewModelTask fills these. sizeLiveData gets grouped history, itemLiveData a flag for existing
 * records, and countLiveData null after a clear.
 */
public class HistoryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final TestSession repository;
    public final MutableLiveData sizeLiveData;
    public final MutableLiveData countLiveData;
    public final MutableLiveData itemLiveData;

    public HistoryViewModel(Application application) {
        super(application);
        this.sizeLiveData = new MutableLiveData();
        this.countLiveData = new MutableLiveData();
        this.itemLiveData = new MutableLiveData();
        this.repository = new TestSession(application, 28);
    }
}
