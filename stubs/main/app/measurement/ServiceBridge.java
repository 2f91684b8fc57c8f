// Stand-in for the measurement library's service client (Google Analytics internals are not
// rebuilt): measurement is off, so no service is ever bound and service stays null; a bound service
// would get each payload in order.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public class ServiceBridge {
    /** The MeasurementApp it belongs to. */
    public final Object app;
    public MeasurementService service;
    public final List<Object[]> sent = new ArrayList<>();

    public ServiceBridge(MeasurementApp app) {
        this.app = app;
    }

    public void dispatch(MeasurementService service, UserPropertyEntry property, EventCallback callback) {
        send(service, property, callback);
    }

    public void dispatch(MeasurementService service, EventData event, EventCallback callback) {
        send(service, event, callback);
    }

    public void dispatch(MeasurementService service, ConditionalProperty property, EventCallback callback) {
        send(service, property, callback);
    }

    private synchronized void send(MeasurementService service, EventParams payload, EventCallback callback) {
        sent.add(new Object[] {service, payload, callback});
    }

    /** Ends the current batch; the sent list starts again. */
    public synchronized void flush() {
        sent.clear();
    }
}
