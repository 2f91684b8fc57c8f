// Stand-in for the AppLovin MAX banner view (ads are not served): an empty view; loading asks for
// nothing and no ad ever shows in it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setPlacement(String placement) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    /**
     * No ad is requested and the listener is never called, unlike the MAX view, which reports a
     * load or a load failure.
     */
    public void loadAd() {
    }
}
