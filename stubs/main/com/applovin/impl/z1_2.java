// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

public class z1_2 {
    public static void b(z1_2 task, y1_2 ad, java.util.List ads) {
    }
}
