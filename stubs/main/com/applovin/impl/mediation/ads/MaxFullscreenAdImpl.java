// Stand-in for an AppLovin SDK internal (ads are not served): the full-screen ad implementation
// and its listener wrapper; nothing loads, so their posted steps do nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void a(b_2 listener, String adUnitId, MaxError error) {
        }

        public static void d(b_2 listener) {
        }
    }
}
