/*
 * Handles two kinds of events for DataUsageActivity: taps on chart values and the outcome of a
 * runtime permission request. A tapped chart entry that carries a TrafficPeriod opens the
 * per-period detail screen with that period attached. After a permission outcome, the activity
 * first updates its permission state. It then either moves on to usage-access settings or a data
 * refresh, or offers a dialog that points the user to system settings.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.TimeDetailDataUsageActivity;

import callbacks.Callback;

import app.speedtest.NetworkUtils;

import com.github.mikephil.charting.listener.ValueSelectedListener;

import app.model.TrafficPeriod;

import androidx.core.app.ActivityCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;

public final class DataUsageCallbacks implements PermissionCallback, ValueSelectedListener {
    public final DataUsageActivity activity;

    public DataUsageCallbacks(DataUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight details) {
        // Entries whose data is not a TrafficPeriod, including null data, are ignored.
        if (entry.data instanceof TrafficPeriod) {
            Context activity = this.activity;
            Intent intent = new Intent(activity, TimeDetailDataUsageActivity.class);
            // The period travels under the key graph_data; putExtra only accepts it because
            // TrafficPeriod is Serializable or Parcelable.
            intent.putExtra("graph_data", (TrafficPeriod) entry.data);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionsGranted() {
        DataUsageActivity activity = this.activity;
        activity.updatePermissionState();
        // Usage-stats access is a special permission that only the user can turn on in system
        // settings. So even after the runtime grant, the activity's launcher opens that screen,
        // and refreshData runs here only when access is already present.
        if (!NetworkUtils.hasUsageStatsPermission(activity)) {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            activity.resultLauncher.launch(intent);
        } else {
            activity.refreshData();
        }
    }

    @Override
    public void onPermissionsDenied(ArrayList arrayList) {
        DataUsageActivity activity = this.activity;
        activity.updatePermissionState();
        // shouldShowRequestPermissionRationale returns false once the user has chosen not to be
        // asked again (and also before any request). In that case a dialog built from
        // permission_settings_message, with the phone-state permission's name filled in, is shown;
        // otherwise nothing more happens.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE")) {
            String string = activity.getString(R.string.phone_state_permission);
            Callback callback = new Callback(14, this);
            new ActionTask(activity, String.format(activity.getString(R.string.permission_settings_message), string), callback).show();
        }
    }
}
