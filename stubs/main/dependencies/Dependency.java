// Stand-in for a dependency-injection library's provided value (a component of the transport
// library, a service not rebuilt here).
package dependencies;

public interface Dependency {
}
