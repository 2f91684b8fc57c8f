// Stand-in for the two posted steps of androidx.core's ActivityRecreator (package-private in core
// 1.6.0): kind 2 would mark which activity token is being recreated (the callbacks keep nothing, so
// it does nothing), kind 3 unregisters the lifecycle callbacks again.
package tasks;

import android.app.Application;

import recreate.LifecycleCheckCallbacks;

public final class PairedRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairedRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
