// Stand-in for the crash-reporting library's set of workers (crash reporting is a service not
// rebuilt here).
package crashreport;

public class CrashWorkers {
    public final CrashWorker worker = new CrashWorker();
}
