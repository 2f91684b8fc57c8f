/*
 * An Error carrying a fixed message for operations that are not implemented.
 */
package app.util;

public final class NotImplementedError extends Error {

    public NotImplementedError() {
        super("An operation is not implemented.");
    }
}
