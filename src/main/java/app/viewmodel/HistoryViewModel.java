package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.z_2;

import util.version.TestSession;

/**
 * ViewModelTask fills these. sizeLiveData gets grouped history, itemLiveData a flag for existing
 * records, and countLiveData null after a clear.
 */
public class HistoryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final TestSession repository;
    public final z_2 sizeLiveData;
    public final z_2 countLiveData;
    public final z_2 itemLiveData;

    public HistoryViewModel(Application application) {
        super(application);
        this.sizeLiveData = new z_2();
        this.countLiveData = new z_2();
        this.itemLiveData = new z_2();
        this.repository = new TestSession(application, 28);
    }
}
