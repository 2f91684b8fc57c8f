// Stand-in name for ActivityResultCallback as the code implements it: a real callback whose
// onActivityResult() hands the result to b(), an ActivityResult as the a_2 the code reads.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
