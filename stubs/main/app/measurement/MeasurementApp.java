// Stand-in for the measurement library's app object (Google Analytics internals are not rebuilt):
// it holds the components the copied code reaches. Measurement is off, nothing is sent anywhere.
package app.measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementApp {
    public final Clock clock = DefaultClock.getInstance();
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final ScheduledHelper scheduler = new ScheduledHelper();
    public final EventSender eventSender = new EventSender();
    public final ConsentHelper consentHelper = new ConsentHelper();
    public final EventLogger eventLogger = new EventLogger();
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();

    public boolean isMeasurementEnabled() {
        return false;
    }

    // The library checks each component before use under several names; all of them reject a
    // component that was never created.
    public static void checkReady(Object component) {
        requireCreated(component);
    }

    public static void checkComponent(Object component) {
        requireCreated(component);
    }

    public static void checkActive(Object component) {
        requireCreated(component);
    }

    public static void checkInitialized(Object component) {
        requireCreated(component);
    }

    public static void ensureInitialized(Object component) {
        requireCreated(component);
    }

    public static void recordError(Object component) {
        requireCreated(component);
    }

    private static void requireCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
