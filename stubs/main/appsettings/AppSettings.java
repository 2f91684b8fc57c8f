// Stand-in for the crash-reporting library's fetched app settings (crash reporting is a service
// not rebuilt here): nothing is fetched, so it carries no values.
package appsettings;

public class AppSettings {
}
