// Stand-in for a library's null guard: throws NullPointerException for null.
package preconditions;

public final class Guards {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
