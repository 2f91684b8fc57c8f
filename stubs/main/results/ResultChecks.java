// Stand-in for the Kotlin standard library's Result.throwOnFailure: a failure result (app.util.Failure)
// is rethrown, any other value passes.
package results;

import app.util.Failure;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw ResultChecks.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    /** Throws the error as it is, checked or not, as Kotlin does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
