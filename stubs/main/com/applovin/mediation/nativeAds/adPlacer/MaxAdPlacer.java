// Stand-in for the AppLovin MAX native ad placer (ads are not served): no ad is ever placed, so
// its posted step does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }

    public static void b(MaxAdPlacer placer, int position, java.util.Collection ads) {
    }
}
