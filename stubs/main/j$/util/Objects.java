// Stand-in for the desugared-library copy of java.util.Objects that the code imports (the desugar
// library is an Android build step, not a served package): hands on to java.util.Objects.
package j$.util;

public final class Objects {
    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static boolean equals(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
