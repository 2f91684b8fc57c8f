/*
 * Holder of two final values, either of which may be null, with value-based equality, hashing and
 * a "(first, second)" text form.
 */
package app.util;

import java.io.Serializable;

import app.checks.Checks;

public final class Pair implements Serializable {

    public final Object first;
    public final Object second;

    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // Both components are compared through Checks.areEqual, and the first mismatch returns
        // false.
        if (!Checks.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int firstHash;
        int secondHash;
        Object first = this.first;
        if (first == null) {
            firstHash = 0;
        } else {
            firstHash = first.hashCode();
        }
        Object second = this.second;
        if (second == null) {
            secondHash = 0;
        } else {
            secondHash = second.hashCode();
        }
        // A null component hashes as 0. For example, hashes 1 and 2 give 1 * 31 + 2 = 33, while
        // swapping the values gives 2 * 31 + 1 = 63.
        return firstHash * 31 + secondHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
