/*
 * Binder stub registered under the billing override callback interface name, holding the completer
 * that a remote override service answers through.
 */
package billing;

import com.google.android.gms.internal.play_billing.n2_2;

import stubs.BinderStub;

public final class BillingOverrideCallback extends BinderStub {
   public final n2_2 callback;

   public BillingOverrideCallback(n2_2 callback) {
      super(1);
      this.attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
      this.callback = callback;
   }
}
