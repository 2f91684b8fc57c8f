// Stand-in for the newer activity library's fully-drawn report executor (activity 1.2.4 has none):
// it keeps the one pending runnable that the next frame runs.
package androidx.activity;

public final class ReportFullyDrawnExecutor {
    public Runnable pendingRunnable;
}
