// Stand-in for fragment's special-effects operation (SpecialEffectsController.Operation, whose
// cancel() is package-private in fragment 1.3.6): an operation that a cancel signal cancels.
package androidx.fragment.app;

public class SpecialEffectsOperation {
    /** Cancels the operation; no effect runs here, so there is nothing to stop. */
    public void cancel() {
    }
}
