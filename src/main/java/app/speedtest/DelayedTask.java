/*
 * Runs one of two deferred actions chosen by type: 0 reloads an interstitial ad held inside an
 * AdLoaderHolder, and any other value refreshes a CarouselLayoutManager's keylines. The target
 * must match the type, or the casts in run throw ClassCastException.
 */
package app.speedtest;

import ads.AdLoaderHolder;
import billing.MiscHelper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class DelayedTask implements Runnable {
    public final int type;
    public final Object target;

    public DelayedTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((MaxInterstitialAd) ((MiscHelper) ((AdLoaderHolder) target).helper).payload).loadAd();
                return;
            default:
                ((CarouselLayoutManager) target).refreshKeylineState();
                return;
        }
    }

}
