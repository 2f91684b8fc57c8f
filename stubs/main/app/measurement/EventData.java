// Stand-in for the measurement library's event payload (Google Analytics internals are not
// rebuilt): one logged event.
package app.measurement;

public class EventData extends EventParams {
}
