// Stand-in for the code's names of androidx's permission helpers (ContextCompat, ActivityCompat):
// hands on to them.
package permissions;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * The Wi-Fi analyzer's name for shouldShowRationale: false after a denial for good, when only
     * the app settings can grant the permission.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return shouldShowRationale(activity, permission);
    }
}
