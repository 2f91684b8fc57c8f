// Stand-in for the measurement library's uploader of a component: measurement is off and nothing
// is uploaded; it only keeps its owner.
package upload;

import app.measurement.MainEngagement;

public final class ServiceUploader {
    public final MainEngagement owner;

    public ServiceUploader(MainEngagement owner) {
        this.owner = owner;
    }
}
