// Stand-in for the Kotlin standard library's primitive compare helper: hands on to
// kotlin.jvm.internal.Intrinsics.compare.
package lang;

public final class Primitives {
    public static int compare(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }
}
