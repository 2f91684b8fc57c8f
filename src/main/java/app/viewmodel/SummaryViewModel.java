package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

import android.os.Handler;

import app.brabevik.EventTask;

import app.telemetry.PreferencesHolder;

import model.WifiSignal;

public class SummaryViewModel extends AndroidViewModel {

    public final PreferencesHolder summaryRepository;

    public final z_2 summaryLiveData = new z_2();

    /** The names the signal test's click listener uses for the same objects. */
    public final PreferencesHolder taskHolder;
    public final z_2 signalLevel = summaryLiveData;

    public SummaryViewModel(final Application application) {
        super(application);
        // The second argument separates this instance from WifiViewModel's, which passes 0.
        this.summaryRepository = new PreferencesHolder(application, 1);
        this.taskHolder = summaryRepository;
    }

    /** The signal readings (model.WifiSignal), posted by the EventTask while the test is on. */
    public final MutableLiveData<WifiSignal> getWifiSignalMutableLiveData() {
        return (MutableLiveData<WifiSignal>) summaryLiveData;
    }

    /** True while the signal reading task is posted. */
    public final boolean isWifiSignalTestOn() {
        return ((EventTask) summaryRepository.obj).flag;
    }

    public final void stopWifiSignal() {
        EventTask task = (EventTask) summaryRepository.obj;
        ((Handler) task.target).removeCallbacks(task);
        task.flag = false;
    }
}
