package app.speedtest;

import events.Callback;

import I.n_2;

import model.SpeedResult;

import android.content.Context;
import android.os.Handler;

import f5.f_2;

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
                controller.handler.post(new n_2(which, 2, controller));
            }
        }
    }

    /** Cancels the running socket call, releases the test's semaphores and shuts down its executors. */
    public final void stop() {
        // Does nothing but clear running when no test exists or it already stopped, so repeated
        // calls release the semaphores only once.
        if (ndtTest != null && running) {
            N4.b_2 runner = ndtTest.b;
            if (runner != null) {
                f_2 pipeline = runner.m;
                if (pipeline != null) {
                    pipeline.h.c();
                }
                runner.h.release();
                runner.g.shutdown();
            }
            ExecutorService exe = ndtTest.c;
            if (exe != null) {
                exe.shutdown();
            }
            ndtTest.d.release();
        }
        // Cleared in every case so later error callbacks are ignored.
        running = false;
    }
}
