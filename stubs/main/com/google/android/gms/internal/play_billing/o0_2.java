// Stand-in for Play Billing internals (the billing library is not served): the library's log helper,
// which writes to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class o0_2 {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
