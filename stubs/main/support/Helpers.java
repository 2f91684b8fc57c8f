// Stand-in for the Kotlin result helper that the task-await code calls: a failed result is an
// app.util.Failure, which ResultKt.exceptionOrNull recognizes.
package support;

import app.util.Failure;

public final class Helpers {
    public static Object failure(Throwable error) {
        return new Failure(error);
    }
}
