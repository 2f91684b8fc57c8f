/*
 * Keeps one shared MAX banner view and moves it into whichever LinearLayout asks for it, unless
 * the stored in-app purchase flag is set. showBanner detaches the view from any earlier parent and
 * makes the layout's first child fill the leftover space. It then appends the banner and requests
 * an ad only while no load has succeeded. The listener callbacks reset adLoaded on a failed load
 * or display, so the next showBanner call tries again.
 */
package app.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.telemetry.PreferencesHolder;

public final class BannerAdManager implements MaxAdViewAdListener {
    /**
     * Created by the first getInstance call and reused afterwards, so adView and adLoaded carry
     * over from one screen to the next.
     */
    public static BannerAdManager instance;
    public MaxAdView adView;
    /**
     * Set by onAdLoaded and cleared by load or display failures; while it is true, showBanner
     * reuses the view without loading again.
     */
    public boolean adLoaded;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public final void showBanner(LinearLayout linearLayout) {
        if (adView != null && !PreferencesHolder.getInstance(linearLayout.getContext()).isInAppDone()) {
            View view = this.adView;
            // A view can have only one parent, so the banner is removed from its previous layout
            // first; addView would throw otherwise.
            if (view != null && view.getParent() != null) {
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
            }
            // Width MATCH_PARENT and height 0 with weight 1 make the first child take all the
            // space the banner appended after it does not use.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
            layoutParams.weight = 1.0f;
            linearLayout.getChildAt(0).setLayoutParams(layoutParams);
            linearLayout.addView(this.adView);
            View view2 = this.adView;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            MaxAdView view3 = this.adView;
            if (view3 != null && !adLoaded) {
                view3.setListener(this);
                this.adView.loadAd();
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        adLoaded = true;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        adLoaded = false;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adLoaded = false;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

	@Override
	public final void onAdHidden(MaxAd ad) {
		
	}
}
