// Stand-in for the measurement library's event listener type (measurement is a service not rebuilt
// here): no event is ever sent to it.
package eventfilters;

public interface MeasurementEventListener {
}
