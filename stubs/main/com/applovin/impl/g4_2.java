// Stand-in for an AppLovin SDK internal (ads are not served): nothing loads, so its posted step does nothing.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4_2 {
    public static void a(g4_2 task, Executor executor, b_2 callback) {
    }

    public static class b_2 {
    }
}
