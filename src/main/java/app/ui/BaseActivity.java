/*
 * Shared base for the app's activities. It applies the saved theme and language before creation,
 * sets up the toolbar, and registers a connectivity receiver while started. On newer Android it
 * fits content to window insets. It also routes runtime permission requests to a single
 * PermissionCallback: requestPermissions records which permissions were missing, and
 * onRequestPermissionsResult compares the grant count against that list. A new request clears the
 * list and replaces the callback, so overlapping requests share one state.
 */
package app.ui;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.brabevik.WifiScanReceiver;
import app.speedtest.NetworkUtils;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

import insets.InsetsListener;
import app.telemetry.PreferencesHolder;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    public ActionBar actionBarHelper;
    public ToolbarBinding binding;
    /**
     * Holds the permissions not yet granted when requestPermissions last ran; a result counts as
     * fully granted only when its grant count equals this list's size.
     */
    public final ArrayList pendingPermissions = new ArrayList();
    public PermissionCallback permissionCallback;
    /**
     * Built with tag 1 and this activity. It is registered in onStart and unregistered in onStop,
     * and receiverRegistered keeps onStop from unregistering it when it was never registered.
     */
    public final WifiScanReceiver connectivityReceiver = new WifiScanReceiver(1, this);
    public boolean receiverRegistered = false;
    public int themeIndex = -2;
    public boolean resumed = true;
    public boolean checkingPermission = false;

    /**
     * Only missing permissions are asked for, all under request code 1. If everything is already
     * granted, nothing is requested and the callback is never called.
     */
    public final void requestPermissions(String[] permissions, PermissionCallback callback) {
        this.permissionCallback = callback;
        ArrayList arrayList = this.pendingPermissions;
        arrayList.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(permission);
            }
        }
        if (arrayList.size() > 0) {
            ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 1);
        }
    }

    /**
     * This must run before updateToolbar has any effect, because it stores the binding and the
     * action bar that updateToolbar reads.
     */
    public final void setupToolbar(ToolbarBinding toolbarBinding, String title, boolean showHome) {
        this.binding = toolbarBinding;
        setSupportActionBar((Toolbar) toolbarBinding.toolbar);
        this.actionBarHelper = getSupportActionBar();
        updateToolbar(title, showHome);
    }

    public void onToolbarVisibilityChanged(boolean visible) {
    }

    public final void updateToolbar(String title, boolean showHome) {
        ActionBar actionBar = this.actionBarHelper;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHome);
            actionBar.setDisplayShowHomeEnabled(showHome);
            // The built-in title, logo and custom view are always hidden in favour of the
            // binding's own title view; a null or empty title leaves that view's text unchanged.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            if (!TextUtils.isEmpty(title)) {
                ((AppCompatTextView) this.binding.title).setText(title);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so views are built with it. A stored value
        // matching none of the three names sets no theme here.
        String theme = ((SharedPreferences) PreferencesHolder.getInstance(this).obj).getString("app_theme", "theme_dark_blue");
        if (theme.equalsIgnoreCase("theme_dark_blue")) {
            setTheme(R.style.AppTheme_DarkBlue);
        } else if (theme.equalsIgnoreCase("theme_dark_green")) {
            setTheme(R.style.AppTheme_DarkGreen);
        } else if (theme.equalsIgnoreCase("theme_dark_orange")) {
            setTheme(R.style.AppTheme_DarkOrange);
        }
        // The language is applied after the theme and before super.onCreate restores the
        // fragments, so they are built in it.
        NetworkUtils.applyLanguage(this);
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // System bar setup on API 35 and later
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            // Content draws behind transparent system bars, with light icons for the dark themes.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow acts like the back button, so back handling registered with the
        // dispatcher also runs for it.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList arrayList = new ArrayList();
        // Grants are counted and denied names collected. For example, two pending permissions
        // answered granted and denied give grantedCount 1, not 2, so the callback gets the denied
        // name. An empty result array, as for an interrupted request, is reported as denied with
        // an empty list.
        if (grantResults.length > 0) {
            int grantedCount = 0;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                } else {
                    arrayList.add(permissions[index]);
                }
            }
            if (grantedCount != this.pendingPermissions.size()) {
                PermissionCallback permissionCallback = this.permissionCallback;
                if (permissionCallback != null) {
                    // The callback receives a new list built from the denied names.
                    permissionCallback.onPermissionsDenied(new ArrayList(arrayList));
                    return;
                }
                return;
            }
            PermissionCallback permissionCallback = this.permissionCallback;
            if (permissionCallback != null) {
                permissionCallback.onPermissionsGranted();
                return;
            }
            return;
        }
        PermissionCallback permissionCallback = this.permissionCallback;
        if (permissionCallback != null) {
            permissionCallback.onPermissionsDenied(new ArrayList(arrayList));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for connectivity change and Wi-Fi state broadcasts; this registration pairs with
        // the unregister in onStop.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(this.connectivityReceiver, intentFilter);
        this.receiverRegistered = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.receiverRegistered) {
            unregisterReceiver(this.connectivityReceiver);
            this.receiverRegistered = false;
        }
    }

    @Override
    public void setContentView(View view) {
        // On the same Android versions where onCreate makes the system bars transparent, the root
        // view gets an inset listener (tag 23). It then requests insets at once, so the listener
        // runs for the new view.
        super.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsListener insetsListener = new InsetsListener(23);
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
            view.requestApplyInsets();
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The two-argument overload gets the same inset handling, so either way of setting the
        // content view is covered.
        super.setContentView(view, layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsListener insetsListener = new InsetsListener(23);
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
            view.requestApplyInsets();
        }
    }
}
