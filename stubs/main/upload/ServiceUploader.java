// Stand-in for the measurement library's uploader of a component: measurement is off and nothing
// is uploaded.
package upload;

import app.measurement.MainEngagement;

public final class ServiceUploader {
    public ServiceUploader(MainEngagement owner) {
    }
}
