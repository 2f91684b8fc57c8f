// Stand-in for the measurement library's install-referrer reader: it keeps the app whose logger
// and scheduler the referrer connection uses.
package app.measurement;

public final class InstallReferrerHelper {
    public final MeasurementApp app;

    public InstallReferrerHelper(MeasurementApp app) {
        this.app = app;
    }
}
