// Stand-in for the dependency-injection wrapper around a provided value (a component of the
// transport library, a service not rebuilt here); nothing is provided through it.
package dependencies;

public class DependencyWrapper {
    public DependencyWrapper(Dependency dependency) {
    }
}
