// Stand-in for the Play services status-callback binder (a service not rebuilt here): the binder
// handed to the location service; no service answers, so it holds nothing.
package bridge;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallbackBinder extends Binder {
    public StatusCallbackBinder(TaskCompletionSource source, int kind) {
    }
}
