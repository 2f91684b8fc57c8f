// Stand-in for the dependency-injection wrapper around a provided value (a component of the
// transport library, a service not rebuilt here).
package dependencies;

public class DependencyWrapper {
    public final Dependency dependency;

    public DependencyWrapper(Dependency dependency) {
        this.dependency = dependency;
    }
}
