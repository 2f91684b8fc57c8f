// Stand-in for the measurement library's parcelable payload base (Google Analytics internals are
// not rebuilt): one item sent to the service.
package app.measurement;

public class EventParams {
}
