// Stand-in for the billing library's internal immutable list (a copy of Guava's ImmutableList):
// k copies a collection into an unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class C_2 {
    public static List k(Collection elements) {
        return Collections.unmodifiableList(new ArrayList(elements));
    }
}
