// Stand-in for the two library objects the code reaches under this one name: an upstream Kotlin
// flow (collect) and the app-set-id client of Play services (play-services-appset is not in the
// build).
package bridge;

import com.google.android.gms.tasks.Task;

import streams.DataStream;

public interface ServiceBridge extends DataStream {
    Task getAppSetIdInfo();
}
