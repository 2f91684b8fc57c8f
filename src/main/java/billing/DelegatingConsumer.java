/*
 * Consumer that routes each value by kind: kind 0 hands the value, as a billing result, to the
 * billing callbacks with a new empty product list; any other kind ignores the value and runs the
 * main activity listener's main-thread hook.
 */
package billing;

import app.speedtest.BillingCallbacks;
import app.ui.MainActivityListener;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class DelegatingConsumer implements Consumer {
   public final int kind;
   public final Object delegate;

   public DelegatingConsumer(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
      case 0:
         ArrayList list = new ArrayList<>();
         ((BillingCallbacks) this.delegate).onProductDetailsLoaded((BillingResult) value, list);
         return;
      default:
         ((MainActivityListener) this.delegate).runOnMainThread();
         return;
      }
   }
}
