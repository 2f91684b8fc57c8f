package app.ui;

import android.os.WorkSource;

import apicall.ApiCallBuilder;
import callbacks.Callback;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

import dialogs.ConfirmDialog;
import gmsapi.ApiClient;
import location.LocationHelper;
import location.client.LocationClient;
import prefs.PreferencesHolder;
import settings.SettingsRequest;

import java.util.ArrayList;

/**
 * Confirm dialog that, once accepted, asks the location settings API whether the device settings
 * meet a location request.
 */
public final class LocationUpdateTask extends ConfirmDialog {
    public final WifiAnalyzerActivity activity2;
    public final LocationHelper owner2;

    public LocationUpdateTask(WifiAnalyzerActivity activity, WifiAnalyzerActivity context, LocationHelper owner) {
        super(context, 0, 2131951968, true);
        this.activity2 = activity;
        this.owner2 = owner;
    }

    @Override // dialogs.ConfirmDialog
    public final void onConfirm() {
        Callback callback = new Callback(16, this);
        LocationHelper owner = this.owner2;
        ApiClient locationClient = (LocationClient) owner.client;
        ArrayList requestList = new ArrayList();
        // Priority 102 with a one-hour interval and a ten-minute fastest interval; the other
        // fields are left at their widest limits.
        requestList.add(new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 3600000L, 0, 0, false, new WorkSource(), null));
        SettingsRequest request = new SettingsRequest(requestList, true, false);
        locationClient.getClass();
        ApiCallBuilder observer = new ApiCallBuilder();
        // autoResolve is set so the settings call may try to resolve unmet settings itself.
        observer.autoResolve = true;
        observer.remoteCall = new PreferencesHolder(17, request);
        observer.methodKey = 2426;
        Task checkTask = locationClient.execute(0, observer.build());
        WifiAnalyzerActivity activity = (WifiAnalyzerActivity) owner.activity;
        // Listeners are bound to the activity, so they are dropped when it stops; success goes
        // through the wrapped callback and failure goes back to the helper.
        checkTask.addOnSuccessListener(activity, new Callback(27, callback)).addOnFailureListener(activity, new Callback(28, owner));
    }
}
