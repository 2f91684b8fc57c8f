// Stand-in for an AppLovin SDK internal (ads are not served): the postback dispatcher. Nothing is
// ever sent, so its posted steps do nothing.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void d(b_2 dispatcher) {
    }

    public static void e(b_2 dispatcher, d_2 request, AppLovinPostbackListener listener) {
    }
}
