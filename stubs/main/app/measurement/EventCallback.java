// Stand-in for the measurement library's per-app call data (Google Analytics internals are not
// rebuilt): what identifies the app on each service call.
package app.measurement;

public class EventCallback {
}
