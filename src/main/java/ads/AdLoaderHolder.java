/*
 * Listens to the interstitial ad's events and keeps one retry counter across them. Each failed
 * load raises the counter and posts a DelayedTask, built with 0 and this listener, to the main
 * thread. A successful load clears the counter.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.speedtest.DelayedTask;

import billing.MiscHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Listener of the interstitial that MiscHelper holds: a failed load is retried after a delay that
 * doubles up to 64 s, and a hidden or failed display loads the next ad.
 */
public final class AdLoaderHolder implements MaxAdListener {
    public final boolean showOnLoad;
    public final MiscHelper helper;
    public final Activity activity;
    public int retryAttempt;

    public AdLoaderHolder(boolean showOnLoad, MiscHelper helper, Activity activity) {
        this.showOnLoad = showOnLoad;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Clearing the counter means the next run of failures starts again from a 2 s delay.
        retryAttempt = 0;
        // The ad shows only if this listener was built with showOnLoad and the helper still holds
        // an ad object, which is cast to MaxInterstitialAd.
        if (showOnLoad && helper.payload != null) {
            ((MaxInterstitialAd) helper.payload).showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // For example, attempt 1 gives 1000 << 1 = 2000 ms and attempt 3 gives 8000 ms. From
        // attempt 6 on, the min keeps the shift at 6, so the delay stays at 64000 ms.
        long delayMillis = 1000L << Math.min(6, retryAttempt);
        // The task is posted on the main looper whatever thread this callback runs on.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(0, this), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        helper.showInterstitialAd(activity);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        helper.showInterstitialAd(activity);
    }
}
