// Stand-in name for lifecycle's LifecycleRegistry as the copied process-lifecycle code calls it:
// the real registry, with e() its handleLifecycleEvent().
package androidx.lifecycle;

public class v_2 extends LifecycleRegistry {
    public v_2(LifecycleOwner provider) {
        super(provider);
    }

    public void e(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
