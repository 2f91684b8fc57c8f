/*
 * Value object pairing a library name with a version string, where equality, hashing and the text
 * form all use both fields.
 */
package util.version;

import com.google.android.gms.internal.measurement.j_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked; the library name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) o;
                // Both strings must match. The class is final, so only LibraryVersion instances
                // can compare equal.
                if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = this.libraryName.hashCode();
        // The name hash is XORed with the prime 1000003 and multiplied by it, then XORed with the
        // version hash, so swapping the two strings usually changes the result.
        return ((h ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return j_2.appendAndBuild(sb, this.version, "}");
    }
}
