// Stand-in for the measurement service interface (Google Analytics internals are not rebuilt): the
// remote service that events and user properties are sent to.
package app.measurement;

public interface MeasurementService {
}
