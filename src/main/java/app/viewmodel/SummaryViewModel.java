package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

import android.os.Handler;

import app.brabevik.EventTask;

import app.telemetry.PreferencesHolder;

import model.WifiSignal;

/**
 * Holds a Wi-Fi signal LiveData and a PreferencesHolder whose obj is an EventTask, and lets the
 * screen check or stop that task.
 */
public class SummaryViewModel extends AndroidViewModel {

    public final PreferencesHolder signalRepository;

    public final MutableLiveData<WifiSignal> signalLiveData = new MutableLiveData<>();

    public SummaryViewModel(final Application application) {
        super(application);
        this.signalRepository = new PreferencesHolder(application, 1);
    }

    /** True while the signal reading task is posted. */
    public final boolean isWifiSignalTestOn() {
        return ((EventTask) signalRepository.obj).flag;
    }

    public final void stopWifiSignal() {
        // The casts require that obj is an EventTask whose target is a Handler.
        EventTask task = (EventTask) signalRepository.obj;
        ((Handler) task.target).removeCallbacks(task);
        // The flag is cleared after the callbacks are removed, so isWifiSignalTestOn reports false
        // once nothing is queued.
        task.flag = false;
    }
}
