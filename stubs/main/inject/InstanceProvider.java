// Stand-in for a dependency-injection provider of one fixed instance (a component of the transport
// library, a service not rebuilt here).
package inject;

public class InstanceProvider implements Provider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
