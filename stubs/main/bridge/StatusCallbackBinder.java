// Stand-in for the Play services status-callback binder (a service not rebuilt here): the binder
// handed to the location service; a reply completes the task source.
package bridge;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallbackBinder extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public StatusCallbackBinder(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
