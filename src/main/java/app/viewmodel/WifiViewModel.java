package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.z_2;

import app.telemetry.PreferencesHolder;

public class WifiViewModel extends AndroidViewModel {

    public final PreferencesHolder historyRepository;

    public final z_2 historyLiveData = new z_2();
    public final z_2 historyStatusLiveData = new z_2();

    /** The names the Wi-Fi analyzer and its scanner use for the same objects. */
    public final PreferencesHolder scannerHolder;
    public final z_2 scanResults = historyLiveData;
    public final z_2 scanStatus = historyStatusLiveData;
    public final z_2 summaryData = historyStatusLiveData;

    public WifiViewModel(final Application application) {
        super(application);
        // The second argument separates this instance from SummaryViewModel's, which passes 1 with
        // the same application.
        this.historyRepository = new PreferencesHolder(application, 0);
        this.scannerHolder = historyRepository;
    }
}
