// Stand-in for an AppLovin SDK internal type that its posted steps take (ads are not served).
package com.applovin.impl;

public class q4_2 {
    public static class a_2 {
    }
}
