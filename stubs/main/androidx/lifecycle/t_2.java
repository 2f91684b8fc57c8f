// Stand-in name for lifecycle's LifecycleOwner as the copied dialog-fragment code casts to it.
package androidx.lifecycle;

public interface t_2 extends LifecycleOwner {
}
