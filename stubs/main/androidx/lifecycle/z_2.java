// Stand-in name for lifecycle's MutableLiveData as the Wi-Fi screens call it: the real LiveData,
// with d() its observe() and post() and f() its postValue() (callable from worker threads).
package androidx.lifecycle;

public class z_2<T> extends MutableLiveData<T> {
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void post(T value) {
        postValue(value);
    }

    public void f(T value) {
        postValue(value);
    }
}
