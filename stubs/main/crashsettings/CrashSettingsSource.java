// Stand-in for the crash-reporting library's settings provider type (crash reporting is a service
// not rebuilt here).
package crashsettings;

public interface CrashSettingsSource {
}
