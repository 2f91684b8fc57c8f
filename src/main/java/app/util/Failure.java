/*
 * Wraps a Throwable as the failed outcome of an operation; ResultKt.exceptionOrNull unwraps it
 * again.
 */
package app.util;

import java.io.Serializable;

import app.checks.Checks;

public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(final Throwable exception) {
        Checks.checkParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Failure) {
            Throwable exception = ((Failure) other).exception;
            // Equality is delegated to Checks.areEqual on the wrapped exceptions, while hashCode
            // uses the exception's own hashCode.
            if (Checks.areEqual(this.exception, exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
