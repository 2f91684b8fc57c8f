// Stand-in for the Kotlin standard library's null and equality checks (kotlin.jvm.internal.Intrinsics)
// that the copied library code calls (its callers also named it intrinsics.Checks and common.Checks).
package app.checks;

public final class Checks {
    /** A parameter declared non-null got null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireParam(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
