// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class s3_2 {
    public static void d(s3_2 tracker, String url, Runnable next) {
    }

    public static void g(s3_2 tracker, View view, List views) {
    }
}
