package wrappers;

import androidx.lifecycle.Observer;

import app.telemetry.PreferencesHolder;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.AppDetailDataUsageActivity;

import models.UsageTotals;

/**
 * Observer that carries a value for a later report, by kind. Kind 6: source is the app detail
 * screen's PreferencesHolder (kind 5) and value the app's totals of today; the reported value is
 * the device's totals of today, and both go to the today pie.
 */
public final class UsageObserver implements Observer {
    public final PreferencesHolder source;
    public final Object value;

    /**
     * kind is not kept, because 6 is the only behaviour.
     */
    public UsageObserver(PreferencesHolder source, int kind, Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void onChanged(Object reported) {
        // source.obj must be the app detail activity, or the cast throws.
        AppDetailDataUsageActivity activity = (AppDetailDataUsageActivity) source.obj;
        // Argument order matters: value is the app's totals of today, and reported is the device's
        // totals of today.
        activity.showTodayChart((UsageTotals) value, (UsageTotals) reported);
    }
}
