// Stand-in name for androidx.core's CancellationSignal.OnCancelListener as the code implements it.
package cancellation;

import androidx.core.os.CancellationSignal;

public interface CancelListener extends CancellationSignal.OnCancelListener {
}
