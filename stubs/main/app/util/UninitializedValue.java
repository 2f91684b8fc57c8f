// Stand-in for the Kotlin standard library's internal "not yet initialized" marker of its lazy
// values (kotlin.UNINITIALIZED_VALUE is internal, so the lazy copies in app.util get their own).
package app.util;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
