// Stand-in for a dependency-injection provider (a component of the transport library, a service
// not rebuilt here): gives an instance on each call.
package inject;

public interface Provider {
    Object get();
}
