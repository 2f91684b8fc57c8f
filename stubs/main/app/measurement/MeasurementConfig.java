// Stand-in for the measurement library's configuration component: logging is off and a flag
// answers its plain default.
package app.measurement;

public final class MeasurementConfig {
    public boolean isLoggingEnabled() {
        return false;
    }

    public boolean isEnabled(String appId, FlagKey key) {
        return Boolean.TRUE.equals(key.get(null));
    }
}
