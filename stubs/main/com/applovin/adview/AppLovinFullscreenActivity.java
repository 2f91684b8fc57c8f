// Stand-in for the AppLovin SDK's full-screen ad activity (ads are not served): no ad ever shows,
// so its posted step does nothing.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity activity) {
    }
}
