// Stand-in for the measurement library's service client (Google Analytics internals are not
// rebuilt): measurement is off, so no service is ever bound, service stays null and no payload is
// sent.
package app.measurement;

public class ServiceBridge {
    /** The MeasurementApp it belongs to. */
    public final Object app;
    public MeasurementService service;

    public ServiceBridge(MeasurementApp app) {
        this.app = app;
    }

    public void dispatch(MeasurementService service, UserPropertyEntry property, EventCallback callback) {
    }

    public void dispatch(MeasurementService service, EventData event, EventCallback callback) {
    }

    public void dispatch(MeasurementService service, ConditionalProperty property, EventCallback callback) {
    }

    /** Ends the current batch. */
    public void flush() {
    }
}
