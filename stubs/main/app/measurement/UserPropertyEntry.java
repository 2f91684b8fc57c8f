// Stand-in for the measurement library's user-property payload (Google Analytics internals are not
// rebuilt): one named user property value.
package app.measurement;

public class UserPropertyEntry extends EventParams {
    public final Object value;

    public UserPropertyEntry(String name, Object value) {
        super(name);
        this.value = value;
    }
}
