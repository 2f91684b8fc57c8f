// Stand-in for the billing library's future base (billing is a service not rebuilt here): a value
// set at most once, with the compare-and-set helper and the completion step.
package com.google.android.gms.internal.play_billing;

public abstract class m2_2 {
    public static final Helper f = new Helper();

    /** The value; null while pending. */
    public volatile Object value;

    /** Wakes every thread waiting on the future. */
    public static void d(m2_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        /** Sets the value only when it still is expect. */
        public boolean w(m2_2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
