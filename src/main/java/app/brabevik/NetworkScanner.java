/*
 * Holds the shared state for a per-app traffic scan: the usage reader, the time window and the
 * result list that worker tasks fill, plus the thread and pool that stop() tears down.
 */
package app.brabevik;

import android.content.Context;

import app.viewmodel.LiveDataPoster;

import usage.UsageStatsReader;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class NetworkScanner {
    public final Context context;
    public final int cpuCount;
    public ThreadPoolExecutor executor;
    /**
     * Synchronized because scan tasks running on pool threads add to it concurrently.
     */
    public final List results = Collections.synchronizedList(new ArrayList());
    public final UsageStatsReader stats;
    public long fromMillis = 0;
    public long toMillis = 0;
    public LiveDataPoster callback;
    public Thread thread;

    public NetworkScanner(Context context, UsageStatsReader stats) {
        this.cpuCount = Runtime.getRuntime().availableProcessors();
        this.context = context;
        this.stats = stats;
    }

    /**
     * Interrupts the thread, then shuts the pool down, with shutdownNow also cancelling queued
     * tasks; the executor reference is kept, so a second call only repeats the shutdown calls.
     */
    public final void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        ThreadPoolExecutor threadPoolExecutor = executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            executor.shutdownNow();
        }
    }
}
