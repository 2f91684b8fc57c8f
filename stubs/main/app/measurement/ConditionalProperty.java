// Stand-in for the measurement library's conditional user-property payload (Google Analytics
// internals are not rebuilt): a user property that applies once its trigger event is logged.
package app.measurement;

public class ConditionalProperty extends EventParams {
}
