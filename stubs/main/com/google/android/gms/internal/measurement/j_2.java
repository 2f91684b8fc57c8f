// Stand-in for the measurement library's string-concatenation helper that R8 shared across the
// app: it appends the two values to the builder and returns the whole text.
package com.google.android.gms.internal.measurement;

public final class j_2 {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
