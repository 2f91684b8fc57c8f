// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public static void b(u0_2 presenter, q0_2 ad, Activity activity) {
    }
}
