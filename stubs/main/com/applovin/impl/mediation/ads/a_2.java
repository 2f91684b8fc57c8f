// Stand-in for an AppLovin SDK internal type that its posted steps take (ads are not served).
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
