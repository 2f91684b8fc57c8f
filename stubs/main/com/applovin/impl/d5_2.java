// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 task, r4_2 request, q4_2.a_2 callback) {
    }
}
