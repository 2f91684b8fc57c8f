// Stand-in for the crash-reporting library's breadcrumb handler (crash reporting is a service not
// rebuilt here): the logger breadcrumbs go to.
package crashreport;

public class BreadcrumbHandler {
    public final CrashLogger logger;

    public BreadcrumbHandler(CrashLogger logger) {
        this.logger = logger;
    }
}
