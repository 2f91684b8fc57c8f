// Stand-in for the crash-reporting library's log writer (crash reporting is a service not rebuilt
// here): when it started and the workers its writes run on.
package crashreport;

public class CrashLogger {
    public final long startTimeMillis = System.currentTimeMillis();
    public final CrashWorkers workers = new CrashWorkers();
}
