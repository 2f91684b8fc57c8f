// Stand-in for an AppLovin SDK internal (ads are not served): its posted step does nothing.
package com.applovin.impl.sdk;

public class l_2 {
    public static void b(l_2 target) {
    }
}
