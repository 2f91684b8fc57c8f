package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.z_2;

import app.telemetry.PreferencesHolder;

public class SummaryViewModel extends AndroidViewModel {

    public final PreferencesHolder summaryRepository;

    public final z_2 summaryLiveData = new z_2();

    public SummaryViewModel(final Application application) {
        super(application);
        // The second argument separates this instance from WifiViewModel's, which passes 0.
        this.summaryRepository = new PreferencesHolder(application, 1);
    }
}
