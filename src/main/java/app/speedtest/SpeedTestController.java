package app.speedtest;

import callbacks.Callback;

import tasks.StateChangeTask;

import model.SpeedResult;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class SpeedTestController {

    public boolean running;
    public SpeedTestListener ndtTest;
    public boolean uploadDone = false;
    public boolean serverInfoSent = false;
    public final SpeedResult results = new SpeedResult();
    public final Handler handler = new Handler();
    public final Context context;
    public Callback listener;

    public SpeedTestController(Context context) {
        this.context = context;
    }

    /** Posts the state code through the handler while a callback is set. */
    public static void postState(SpeedTestController controller, int which) {
        // Locking the controller keeps the callback check and the post together against concurrent
        // changes to the listener.
        synchronized (controller) {
            if (controller.listener != null) {
                controller.handler.post(new StateChangeTask(which, 2, controller));
            }
        }
    }

    /** Cancels the running socket call, releases the test's semaphores and shuts down its executors. */
    public final void stop() {
        // Does nothing but clear running when no test exists or it already stopped, so repeated
        // calls release the semaphores only once.
        if (ndtTest != null && running) {
            ndtTest.stopTest();
        }
        // Cleared in every case so later error callbacks are ignored.
        running = false;
    }
}
