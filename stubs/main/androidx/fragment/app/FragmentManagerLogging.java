// Stand-in for fragment's FragmentManager logging check (package-private in fragment 1.3.6): true
// when the "FragmentManager" tag logs at the given level.
package androidx.fragment.app;

import android.util.Log;

public final class FragmentManagerLogging {
    public static boolean isLoggingEnabled(int level) {
        // Lacks the debug switch that FragmentManager also checks.
        return Log.isLoggable("FragmentManager", level);
    }
}
