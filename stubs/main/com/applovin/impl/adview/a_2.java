// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void o(a_2 view, String first, String second) {
    }
}
