// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

import java.util.List;

import app.ads.AdLoadListener;

public class a1_2 {
    public static void a(a1_2 loader, List ads, AdLoadListener listener) {
    }

    public static void c(a1_2 loader, com.applovin.impl.sdk.ad.b_2 ad, AdLoadListener listener) {
    }
}
