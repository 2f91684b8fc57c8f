package nativeads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.speedtest.NativeAdViewListener;
import app.telemetry.PreferencesHolder;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Holds one screen's native ad: the loader, the ad it last loaded and the container it goes in. A
 * pro user gets no ad.
 */
public final class NativeAdHolder {
    public Object loader;
    public Object ad;
    public Object adContainer;

    public void applyTo(Activity activity, FrameLayout container, boolean visible) {
        // The container is recorded before the pro check, so it is known even when no ad loads.
        this.adContainer = container;
        if (PreferencesHolder.getInstance(activity).isInAppDone()) {
            return;
        }
        // The loader is made once and reused; each call sets a fresh listener and loads another
        // ad.
        if (this.loader == null) {
            this.loader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity);
        }
        MaxNativeAdLoader nativeAdLoader = (MaxNativeAdLoader) this.loader;
        nativeAdLoader.setNativeAdListener(new NativeAdViewListener(this, activity, container, visible));
        nativeAdLoader.loadAd();
    }
}
