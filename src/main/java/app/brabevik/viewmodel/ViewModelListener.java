package app.brabevik.viewmodel;

import androidx.lifecycle.z_2;

import model.WifiSignal;

/**
 * Hands scan snapshots and signal readings from the Wi-Fi workers to a view model's LiveData.
 * Also named viewmodel.ScanResultListener and viewmodel.SignalReader.
 */
public final class ViewModelListener {
    public final z_2 target;

    public ViewModelListener(z_2 target) {
        this.target = target;
    }

    public final void updateRssi(int rssi) {
        target.postValue(new WifiSignal(rssi));
    }
}
