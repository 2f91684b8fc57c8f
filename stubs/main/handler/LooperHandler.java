// Stand-in for the measurement library's handler on a given looper (kind numbers the merged
// handler classes; none handles a message here).
package handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind) {
        super(looper);
    }
}
