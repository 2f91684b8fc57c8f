// Stand-in for androidx.core's trace helper as emoji2 reads it: the platform level that decides
// whether trace sections are written (android.os.Trace has them on every level this app runs on).
package trace;

import android.os.Build;

public class TraceSupport {
    public static final int version = Build.VERSION.SDK_INT;
}
