// Stand-in for fragment's special-effects operation (SpecialEffectsController.Operation, whose
// cancel() is package-private in fragment 1.3.6): an operation that a cancel signal cancels.
package androidx.fragment.app;

public class Z_2 {
    public boolean canceled;

    /** Cancels the operation; later calls do nothing. */
    public void a() {
        canceled = true;
    }
}
