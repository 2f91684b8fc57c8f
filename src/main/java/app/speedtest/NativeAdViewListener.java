/*
 * Handles native ad callbacks for one container and shows each newly loaded ad in it. On load it
 * destroys the ad kept in the shared NativeAdHolder and stores the new one. It then colors the
 * view from theme attributes and moves it into the container. The visible flag only decides
 * whether the container is also made visible.
 */
package app.speedtest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import com.galvenix.rapid.internetspeedtest.R;

import nativeads.NativeAdHolder;
import theme.ThemeColors;

public final class NativeAdViewListener extends MaxNativeAdListener {
    public final NativeAdHolder holder;
    public final Context context;
    public final FrameLayout container;
    public final boolean visible;

    public NativeAdViewListener(NativeAdHolder holder, Context context, FrameLayout container, boolean visible) {
        this.holder = holder;
        this.context = context;
        this.container = container;
        this.visible = visible;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        // Destroying the earlier ad through the holder's loader before replacing it keeps at most
        // one live ad per holder.
        MaxAd previousAd = (MaxAd) holder.ad;
        if (previousAd != null) {
            ((MaxNativeAdLoader) holder.loader).destroy(previousAd);
        }

        holder.ad = ad;

        Context context = this.context;

        // Colors are resolved from the listener's context theme at each load, so every ad matches
        // the current theme attributes.
        adView.getMainView().setBackgroundColor(ThemeColors.getInstance().resolveColor(context, R.attr.boxColor));
        adView.getBodyTextView().setTextColor(ThemeColors.getInstance().resolveColor(context, R.attr.textColorBody));
        adView.getTitleTextView().setTextColor(ThemeColors.getInstance().resolveColor(context, R.attr.textColorTitle));

        // A view that already has a parent cannot be added elsewhere, so the ad view is detached
        // first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        container.addView(adView);

        // When visible is false the container's visibility is left as it was rather than hidden.
        if (visible) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        error.toString();
    }
}
