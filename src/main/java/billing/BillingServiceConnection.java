/*
 * Bridges Android service binding events to one of two clients, chosen by kind: 0 for a billing
 * client with its callbacks, 1 for an install referrer helper. For billing, a connection wraps the
 * binder as the in-app billing service and stores it on the client under the client's lock. It
 * then schedules a setup callable and reports a failure through the callbacks if that cannot be
 * scheduled. Disconnects and binding death log an event and move the client to state 0. For the
 * referrer, a connection wraps the binder and posts a ReferrerTask to the app scheduler, logging
 * problems instead of throwing.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.play_billing.L1_2;
import com.google.android.gms.internal.play_billing.M1;
import com.google.android.gms.internal.play_billing.P1_2;
import com.google.android.gms.internal.play_billing.Q1_2;
import com.google.android.gms.internal.play_billing.S1_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.o0_2;

import app.measurement.InstallReferrerHelper;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementLogger;
import app.measurement.ScheduledHelper;
import app.speedtest.BillingCallbacks;

import referrer.ReferrerTask;
import tasks.PeriodicTask;

import java.util.Objects;

public final class BillingServiceConnection implements ServiceConnection {
   /**
    * kind selects the branch in each callback, and it fixes the types of target and argument:
    * BillingClient and BillingCallbacks for 0, InstallReferrerHelper and a String for 1.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public BillingServiceConnection(BillingClient client, BillingCallbacks callbacks) {
      this.kind = 0;
      this.target = client;
      this.argument = callbacks;
   }

   /**
    * A null helper fails here with NullPointerException; the text is stored unchecked.
    */
   public BillingServiceConnection(InstallReferrerHelper helper, String text) {
      this.kind = 1;
      Objects.requireNonNull(helper);
      this.target = helper;
      this.argument = text;
   }

   /**
    * Reads the client's state under its lock but calls the callbacks after releasing it, so
    * callback code never runs while the lock is held; a client in state 3 receives nothing.
    */
   public void deliverResult(BillingResult result) {
      synchronized (((BillingClient) this.target).lock) {
         if (((BillingClient) this.target).state == 3) {
            return;
         }
      }
      ((BillingCallbacks) this.argument).queryProductDetails(result);
   }

   @Override
   public void onBindingDied(ComponentName name) {
      o0_2.f("BillingClient", "Billing service died.");
      try {
         if (BillingClient.shouldLogEvents((BillingClient) this.target)) {
            BillingLogger logger = ((BillingClient) this.target).logger;
            L1_2 builder = M1.q();
            builder.d();
            M1.p((M1) builder.b, 6);
            P1_2 details = Q1_2.r();
            details.e(122);
            builder.e(details);
            logger.logFailureEvent((M1) builder.b());
         } else {
            ((BillingClient) this.target).logger.logBindingEvent(S1_2.n());
         }
      } catch (Throwable t) {
         o0_2.g("BillingClient", "Unable to log.", t);
      }
      // Clients in state 3 or state 0 are left alone; any other state moves to 0 and the
      // connection is reset, under the same lock the connect and disconnect paths take, so these
      // steps do not interleave with them.
      synchronized (((BillingClient) this.target).lock) {
         if (((BillingClient) this.target).state == 3 || ((BillingClient) this.target).state == 0) {
            return;
         }
         ((BillingClient) this.target).setState(0);
         ((BillingClient) this.target).resetConnection();
      }
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      switch (this.kind) {
      case 0: {
         o0_2.e("BillingClient", "Billing service connected.");
         Object lock = ((BillingClient) this.target).lock;
         synchronized (lock) {
            // A client already in state 3 ignores the new binder and schedules no setup work.
            if (((BillingClient) this.target).state == 3) {
               return;
            }
            BillingClient client = (BillingClient) this.target;
            int classInit = com.google.android.gms.internal.play_billing.c_2.e;
            com.google.android.gms.internal.play_billing.d_2 service;
            // A null binder leaves the client's service null. A same-process interface is used
            // directly; otherwise the binder is wrapped in a proxy for the in-app billing
            // interface.
            if (binder == null) {
               service = null;
            } else {
               IInterface local = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
               service = local instanceof com.google.android.gms.internal.play_billing.d_2
                     ? (com.google.android.gms.internal.play_billing.d_2) local
                     : new com.google.android.gms.internal.play_billing.b_2(binder,
                     "com.android.vending.billing.IInAppBillingService", 3);
            }
            client.service = service;
         }
         // Scheduling happens after the lock is released, so the setup callable does not start
         // while this thread holds the client lock.
         BillingClient client = (BillingClient) this.target;
         // If the setup task could not be scheduled, report the failure right away.
         if (BillingClient.submitAsync(new ConnectionCallable(0, this), 30000L, new PeriodicTask(2, this),
               client.getUiHandler(), client.getExecutor()) == null) {
            // The client's failure result is logged and then passed to deliverResult, which still
            // drops it if the client reached state 3 in the meantime.
            BillingClient failedClient = (BillingClient) this.target;
            BillingResult result = failedClient.getFailureResult();
            failedClient.logFailure(25, 6, result);
            this.deliverResult(result);
         }
         return;
      }
      default: {
         InstallReferrerHelper helper = (InstallReferrerHelper) this.target;
         // A null binder and a RuntimeException are both only logged as errors; in those cases no
         // task is posted and the callback returns normally.
         if (binder != null) {
            try {
               int classInit = com.google.android.gms.internal.measurement.B_2.d;
               IInterface local = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
               com.google.android.gms.internal.measurement.C_2 referrerService;
               if (local instanceof com.google.android.gms.internal.measurement.C_2) {
                  referrerService = (com.google.android.gms.internal.measurement.C_2) local;
               } else {
                  referrerService = new com.google.android.gms.internal.measurement.A_2(binder,
                        "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 2);
               }

               if (referrerService == null) {
                  MeasurementLogger logger = helper.app.logger;
                  // checkInitialized is called before every use of the logger or scheduler taken
                  // from the app.
                  MeasurementApp.checkInitialized(logger);
                  logger.error.log("Install Referrer Service implementation was not found");
               } else {
                  MeasurementApp app = helper.app;
                  MeasurementLogger logger = app.logger;
                  MeasurementApp.checkInitialized(logger);
                  logger.verbose.log("Install Referrer Service connected");
                  ScheduledHelper scheduler = app.scheduler;
                  MeasurementApp.checkInitialized(scheduler);
                  // The referrer query is handed to the app scheduler as a ReferrerTask instead of
                  // running inside this binding callback.
                  scheduler.post(new ReferrerTask(this, referrerService, this));
               }
            } catch (RuntimeException e) {
               MeasurementLogger logger = helper.app.logger;
               MeasurementApp.checkInitialized(logger);
               logger.error.logValue(e, "Exception occurred while calling Install Referrer API");
            }
         } else {
            MeasurementLogger logger = helper.app.logger;
            MeasurementApp.checkInitialized(logger);
            logger.error.log("Install Referrer connection returned with null binder");
         }
         return;
      }
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      switch (this.kind) {
      case 0: {
         o0_2.f("BillingClient", "Billing service disconnected.");
         try {
            // Uses the same logging pattern as binding death but with detail code 121 and a
            // disconnect event. Unlike binding death, the connection is not reset here.
            if (BillingClient.shouldLogEvents((BillingClient) this.target)) {
               BillingLogger logger = ((BillingClient) this.target).logger;
               L1_2 builder = M1.q();
               builder.d();
               M1.p((M1) builder.b, 6);
               P1_2 details = Q1_2.r();
               details.e(121);
               builder.e(details);
               logger.logFailureEvent((M1) builder.b());
            } else {
               ((BillingClient) this.target).logger.logDisconnectEvent(h2_2.n());
            }
         } catch (Throwable t) {
            o0_2.g("BillingClient", "Unable to log.", t);
         }
         Object lock = ((BillingClient) this.target).lock;
         synchronized (lock) {
            // Any state other than 3, including 0, is set to 0.
            if (((BillingClient) this.target).state != 3) {
               ((BillingClient) this.target).setState(0);
            }
         }
         return;
      }
      default: {
         MeasurementLogger logger = ((InstallReferrerHelper) this.target).app.logger;
         MeasurementApp.checkInitialized(logger);
         logger.verbose.log("Install Referrer Service disconnected");
         return;
      }
      }
   }
}
