// Stand-in name for lifecycle's Observer as the code implements it: a real Observer whose
// onChanged() hands each value to f().
package androidx.lifecycle;

public interface A_2 extends Observer {
    void f(Object value);

    @Override
    default void onChanged(Object value) {
        f(value);
    }
}
