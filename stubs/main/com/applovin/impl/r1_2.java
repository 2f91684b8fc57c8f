// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

public class r1_2 {
    public static void o(r1_2 task, b_2 ad, g4_2 next) {
    }
}
