// Stand-in for the crash-reporting library's analytics event receiver type (crash reporting is a
// service not rebuilt here).
package breadcrumbs;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String name, Bundle bundle);
}
