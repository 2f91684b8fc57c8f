package app.brabevik.viewmodel;

import androidx.lifecycle.MutableLiveData;

import model.WifiSignal;

/**
 * Hands scan snapshots and signal readings from the Wi-Fi workers to a view model's LiveData.
 */
public final class ViewModelListener {
    public final MutableLiveData target;

    public ViewModelListener(MutableLiveData target) {
        this.target = target;
    }

    public final void updateRssi(int rssi) {
        // postValue may be called from a worker thread. Rapid calls before delivery keep only the
        // latest reading.
        target.postValue(new WifiSignal(rssi));
    }
}
