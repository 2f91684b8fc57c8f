/*
 * Holds one billing override call's type, result consumer and failure callback for a
 * BillingOverrideService. On failure it logs a timeout with code 114 or any other error with code
 * 107, both with BillingResults.OVERRIDE_ERROR, and then runs the failure callback.
 */
package billing;

import com.google.android.gms.internal.play_billing.o0_2;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

public final class OverrideCallHandler {
   public final int callType;
   public final Consumer onResult;
   public final Runnable onFailure;
   public final BillingOverrideService service;

   public OverrideCallHandler(BillingOverrideService service, int callType, Consumer onResult, Runnable onFailure) {
      this.callType = callType;
      this.onResult = onResult;
      this.onFailure = onFailure;
      this.service = service;
   }

   /**
    * A TimeoutException is logged apart from every other Throwable, and both paths end by running
    * onFailure.
    */
   public final void handleFailure(Throwable error) {
      boolean timedOut = error instanceof TimeoutException;
      BillingOverrideService service = this.service;
      if (timedOut) {
         service.logFailure(114, 28, BillingResults.OVERRIDE_ERROR);
         o0_2.g("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error);
      } else {
         service.logFailure(107, 28, BillingResults.OVERRIDE_ERROR);
         o0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", error);
      }

      this.onFailure.run();
   }
}
