// Stand-in for the AppLovin MAX native-ad view (ads are not served): the parts the app recolours.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final TextView titleTextView;
    private final TextView bodyTextView;

    public MaxNativeAdView(Context context) {
        super(context);
        titleTextView = new TextView(context);
        bodyTextView = new TextView(context);
        addView(titleTextView);
        addView(bodyTextView);
    }

    public View getMainView() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    /** A posted SDK step (no ad is ever rendered here, so it does nothing). */
    public static void c(MaxNativeAdView view) {
    }
}
