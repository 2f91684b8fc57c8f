/*
 * Holds a PreferencesHolder built with 0, where SummaryViewModel passes 1, and two empty LiveData
 * holders named for scan results and a scan summary. Nothing here posts to them.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.telemetry.PreferencesHolder;

public class WifiViewModel extends AndroidViewModel {

    public final PreferencesHolder scannerRepository;

    public final MutableLiveData scanLiveData = new MutableLiveData();
    public final MutableLiveData scanSummaryLiveData = new MutableLiveData();

    public WifiViewModel(final Application application) {
        super(application);
        this.scannerRepository = new PreferencesHolder(application, 0);
    }
}
