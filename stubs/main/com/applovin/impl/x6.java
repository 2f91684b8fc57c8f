// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

public class x6 {
    public static void b(com.applovin.impl.sdk.k_2 sdk, String url, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
