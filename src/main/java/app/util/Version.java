/*
 * Comparable version whose every instance carries the same packed integer, so any two instances
 * compare as 0 and are equal; toString returns a fixed text.
 */
package app.util;

import app.checks.Checks;

public final class Version implements Comparable {

    public static final Version CURRENT = new Version();

    public final int packedVersion;

    public Version() {
        this.packedVersion = 131584;
    }

    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        Checks.checkParameter(other, "other");
        // The subtraction gives the sign of the ordering. A non-Version argument fails the cast
        // before the parameter check runs.
        return this.packedVersion - other.packedVersion;
    }

    public final boolean equals(Object other) {
        Version version;
        if (this == other) {
            return true;
        }
        if (other instanceof Version) {
            version = (Version) other;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        return this.packedVersion == version.packedVersion;
    }

    public final int hashCode() {
        return this.packedVersion;
    }

    public final String toString() {
        return "2.2.0";
    }
}
