// Stand-in for the measurement library's consent types (measurement is a service not rebuilt
// here).
package consent;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
