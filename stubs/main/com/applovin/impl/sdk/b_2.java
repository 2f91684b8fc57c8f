// Stand-in for an AppLovin SDK internal (ads are not served): its posted step does nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
