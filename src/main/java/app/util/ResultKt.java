/*
 * Extracts the exception from a result that is a Failure, and returns null for any other value.
 */
package app.util;

import java.io.Serializable;

public abstract class ResultKt implements Serializable {

    public static final Throwable exceptionOrNull(final Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }
}
