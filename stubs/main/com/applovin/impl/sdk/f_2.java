// Stand-in for an AppLovin SDK internal (ads are not served): its posted step does nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {
    }
}
