/*
 * Dialog on the Wi-Fi analyzer that asks the user to turn on location. Accepting asks the location
 * settings client whether the device's settings meet a balanced-power request. Success goes to a
 * Callback wrapping a Callback around this dialog, and failure goes to a Callback wrapping the
 * LocationHelper.
 */
package app.ui;

import callbacks.Callback;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import dialogs.ConfirmDialog;
import location.LocationHelper;

import java.util.ArrayList;

public final class LocationUpdateTask extends ConfirmDialog {
    public final WifiAnalyzerActivity analyzerActivity;
    public final LocationHelper locationHelper;

    public LocationUpdateTask(WifiAnalyzerActivity activity, WifiAnalyzerActivity context, LocationHelper locationHelper) {
        super(context, 0, R.string.turn_on_location_message, true);
        this.analyzerActivity = activity;
        this.locationHelper = locationHelper;
    }

    @Override // dialogs.ConfirmDialog
    public final void onAccept() {
        Callback callback = new Callback(16, this);
        LocationHelper locationHelper = this.locationHelper;
        ArrayList requestList = new ArrayList();
        // Asks for balanced accuracy with updates every hour (3,600,000 ms) and no more often than
        // every ten minutes (600,000 ms); setAlwaysShow(true) asks for the system prompt to be
        // shown whenever settings need changing.
        requestList.add(new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600000L).setMinUpdateIntervalMillis(600000L).build());
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addAllLocationRequests(requestList).setAlwaysShow(true).build();
        WifiAnalyzerActivity activity = (WifiAnalyzerActivity) locationHelper.activity;
        Task checkTask = LocationServices.getSettingsClient(activity).checkLocationSettings(request);
        // Both listeners are tied to the activity, so they are dropped when it stops.
        checkTask.addOnSuccessListener(activity, new Callback(27, callback)).addOnFailureListener(activity, new Callback(28, locationHelper));
    }
}
