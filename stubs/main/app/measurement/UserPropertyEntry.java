// Stand-in for the measurement library's user-property payload (Google Analytics internals are not
// rebuilt): one named user property value.
package app.measurement;

public class UserPropertyEntry extends EventParams {
}
