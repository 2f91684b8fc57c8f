// Stand-in for the crash-reporting library's analytics event logger type (crash reporting is a
// service not rebuilt here): logs an app-exception event.
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void logAppExceptionEvent(Bundle bundle);
}
