// Stand-in for a dependency-injection factory (a component of the transport library, a service not
// rebuilt here): makes the value on each call.
package factories;

public interface Factory {
    Object get();
}
