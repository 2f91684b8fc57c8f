// Stand-in for the newer activity library's FullyDrawnReporter (activity 1.2.4 has none): reports
// fully drawn once no reporter is pending any more.
package androidx.activity;

public final class FullyDrawnReporter {
    public final Object lock = new Object();
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportedFullyDrawn;

    public FullyDrawnReporter(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report: runs the report action once, when no reporter is left. */
    public static void runPostedReport(FullyDrawnReporter reporter) {
        synchronized (reporter.lock) {
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
