// Stand-in for the crash-reporting library's breadcrumb source type (crash reporting is a service
// not rebuilt here).
package breadcrumbs;

import crashreport.BreadcrumbHandler;

public interface BreadcrumbProvider {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
