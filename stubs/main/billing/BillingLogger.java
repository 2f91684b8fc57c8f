// Stand-in for the billing library's event logger (Play Billing is not served): the real one sends
// the events to Play's logging; here nothing is sent anywhere.
package billing;

import com.google.android.gms.internal.play_billing.M1;
import com.google.android.gms.internal.play_billing.S1_2;
import com.google.android.gms.internal.play_billing.h2_2;

public final class BillingLogger {
    public void logFailureEvent(M1 failure) {
    }

    public void logBindingEvent(S1_2 event) {
    }

    public void logDisconnectEvent(h2_2 event) {
    }
}
