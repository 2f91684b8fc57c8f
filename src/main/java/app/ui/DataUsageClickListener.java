/*
 * Click handler for the data usage screen. Action 0 leads the user to the access the screen needs.
 * Actions 1, 2 and any other value select the all-time, one-month and one-day periods and refresh
 * the data.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.speedtest.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;

public final class DataUsageClickListener implements View.OnClickListener {
    public final int action;
    public final DataUsageActivity activity;

    public DataUsageClickListener(DataUsageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.action;
        DataUsageActivity ctx = this.activity;
        android.content.Intent intent = null;
        
        switch (mode) {
            case 0: { // asks for the phone state or usage access permission
                // Before Android Q the phone state permission is requested first. Usage access is
                // checked only once that permission is held, or always on Q and later. If usage
                // access is missing, its system settings open through the result launcher so the
                // screen reacts on return; if both are held, the click does nothing.
                if (!NetworkUtils.isAndroidQOrLater() && !NetworkUtils.hasPhoneStatePermission(ctx)) {
                    String[] perms = { "android.permission.READ_PHONE_STATE" };
                    ctx.requestPermissions(perms, new DataUsageCallbacks(ctx));
                } else if (!NetworkUtils.hasUsageStatsPermission(ctx)) {
                    intent = new android.content.Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    ctx.resultLauncher.launch(intent);
                }
                break;
            }
            case 1: { // btnAllTime
                int id = R.id.btnAllTime;
                ctx.selectPeriod(id);
                ctx.refreshData();
                break;
            }
            case 2: { // btn1Month
                int id = R.id.btn1Month;
                ctx.selectPeriod(id);
                ctx.refreshData();
                break;
            }
            default: { // btn1Day
                int id = R.id.btn1Day;
                ctx.selectPeriod(id);
                ctx.refreshData();
                break;
            }
        }
    }
}
