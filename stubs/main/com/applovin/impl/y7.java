// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class y7 {
    public static void f(y7 service, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
