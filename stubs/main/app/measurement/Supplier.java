// Stand-in for the measurement library's value supplier interface, which the copied flag
// suppliers implement.
package app.measurement;

public interface Supplier {
    Object get();
}
