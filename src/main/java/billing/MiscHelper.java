/*
 * Multipurpose helper whose role is set by the constructor used. kind records the role, payload
 * holds the object that role works on, and position holds an int whose meaning depends on the
 * role. Roles include a growable char buffer, an alert dialog built from DialogParams and a theme,
 * a bottom sheet state setter, interstitial ad gating counted by the shared static openCount, a
 * job dispatcher, and a one-way billing override query. Methods do not check kind, so each must be
 * called only on an instance whose payload has the matching type; a wrong type fails with
 * ClassCastException.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface.OnKeyListener;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import dialog.AlertController$RecycleListView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.BaseActivity;

import ads.AdLoaderHolder;
import binder.BinderProxy;
import common.Reference;
import core.ViewAction;
import dialog.CheckedItemAdapter;
import dialog.DialogController;
import dialog.DialogParams;
import dialog.ItemClickListener;
import dialog.MultiChoiceAdapter;
import dialog.MultiChoiceClickListener;
import dialog.ThemedAlertDialog;
import dispatch.Dispatcher;
import jobs.Job;
import pool.CharBufferPool;
import pool.PoolLimits;
import pool.Pools;
import app.telemetry.PreferencesHolder;
import provider.ProviderEntry;
import wrappers.JobAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

public class MiscHelper implements ViewAction {
   /**
    * Lazily created shared instance returned by getInstance.
    */
   public static MiscHelper instance;
   /**
    * Shared across all instances; counts passes through ad gating and is compared with 3 in
    * showAdOrLoad.
    */
   public static int openCount;
   public int kind;
   public Object payload;
   /**
    * Role-specific int: the write offset for the char buffer, the theme for dialogs, the target
    * state for the bottom sheet, or the call type for override queries.
    */
   public int position;

   /**
    * Sets only kind; payload stays null and position stays 0.
    */
   public MiscHelper(int kind, byte unused) {
      this.kind = kind;
   }

   public MiscHelper(int position, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.position = position;
   }

   public MiscHelper(int position, ProviderEntry[] entries) {
      this.kind = 2;
      this.position = position;
      this.payload = entries;
   }

   public MiscHelper(Reference reference, int position) {
      this.kind = 4;
      Objects.requireNonNull(reference);
      this.payload = reference;
      this.position = position;
   }

   public MiscHelper(Context context) {
      this(context, ThemedAlertDialog.resolveTheme(context, 0));
   }

   /**
    * The context is wrapped with the resolved theme, while position keeps the theme argument as
    * given; createDialog later passes that value to ThemedAlertDialog.
    */
   public MiscHelper(Context context, int theme) {
      this.kind = 6;
      this.payload = new DialogParams(new ContextThemeWrapper(context, ThemedAlertDialog.resolveTheme(context, theme)));
      this.position = theme;
   }

   /**
    * The dispatcher becomes the payload used by enqueueCall.
    */
   public MiscHelper(Dispatcher dispatcher, int position) {
      this.kind = 9;
      this.payload = dispatcher;
      this.kind = 9;
      this.position = position;
   }

   /**
    * Does nothing for an in-memory path, matched case-insensitively, or for a path that is empty
    * after trimming. The trim treats every char with code 32 or less as whitespace. For example, "
    * " moves start to 2 past end 1, leaving an empty subsequence, so the method returns. The
    * untrimmed path is the one logged and deleted, and a failed delete is only logged.
    */
   public static void deleteDatabaseFile(String path) {
      if (!path.equalsIgnoreCase(":memory:")) {
         // Trim surrounding whitespace and control characters before checking for a blank path.
         int end = path.length() - 1;
         int start = 0;
         boolean startFound = false;
         while (start <= end) {
            // Until the first non-whitespace char is found the scan tests from the front; after
            // that it tests from the back.
            boolean whitespace = Intrinsics.compare(path.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
               if (!whitespace) {
                  startFound = true;
                  continue;
               }
               start++;
               continue;
            }
            if (!whitespace) {
               break;
            }
            end--;
         }
         if (path.subSequence(start, end + 1).toString().length() == 0) {
            return;
         }
         Log.w("SupportSQLite", "deleting the database file: ".concat(path));
         try {
            SQLiteDatabase.deleteDatabase(new File(path));
         } catch (Exception ex) {
            Log.w("SupportSQLite", "delete failed: ", ex);
         }
      }
   }

   /**
    * Not synchronized. It starts openCount at 3, so the first showAdOrLoad call can show an ad as
    * soon as one is ready.
    */
   public static MiscHelper getInstance() {
      if (instance == null) {
         MiscHelper helper = new MiscHelper(7, (byte) 0);
         openCount = 3;
         instance = helper;
      }
      return instance;
   }

   /**
    * Copies DialogParams into the dialog's controller. A custom title view takes precedence over
    * both title and icon, which are then ignored. Views that already exist are updated
    * immediately, and the stored values cover views created later.
    */
   public ThemedAlertDialog createDialog() {
      DialogParams params = (DialogParams) this.payload;
      ContextThemeWrapper context = params.context;
      ContextThemeWrapper themedContext = params.context;
      int theme = this.position;
      ThemedAlertDialog alertDialog = new ThemedAlertDialog(context, theme);
      View customTitleView = params.customTitleView;
      DialogController controller = alertDialog.controller;
      if (customTitleView != null) {
         controller.customTitleView = customTitleView;
      } else {
         CharSequence title = params.title;
         if (title != null) {
            controller.title = title;
            TextView titleView = controller.titleView;
            if (titleView != null) {
               titleView.setText(title);
            }
         }
         Drawable icon = params.icon;
         if (icon != null) {
            controller.icon = icon;
            ImageView iconView = controller.iconView;
            if (iconView != null) {
               // 0 is View.VISIBLE; the icon view is shown only when an icon is set.
               iconView.setVisibility(0);
               controller.iconView.setImageDrawable(icon);
            }
         }
      }

      CharSequence message = params.message;
      if (message != null) {
         controller.message = message;
         TextView messageView = controller.messageView;
         if (messageView != null) {
            messageView.setText(message);
         }
      }

      CharSequence positiveText = params.positiveText;
      if (positiveText != null) {
         // -1 and -2 are the positive and negative button ids of DialogInterface.
         controller.setButton(-1, positiveText, params.positiveListener);
      }

      CharSequence negativeText = params.negativeText;
      if (negativeText != null) {
         controller.setButton(-2, negativeText, params.negativeListener);
      }

      // The list view is built only when items or an adapter are supplied. Multi-choice always
      // builds a MultiChoiceAdapter over items. Otherwise a supplied adapter wins, and
      // CheckedItemAdapter with the single-choice or plain item layout is the fallback.
      if (params.items != null || params.adapter != null) {
         AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
         Object adapter;
         if (params.multiChoice) {
            int layout = controller.multiChoiceItemLayout;
            CharSequence[] items = params.items;
            adapter = new MultiChoiceAdapter(params, themedContext, layout, items, listView);
         } else {
            int layout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            adapter = params.adapter;
            if (adapter == null) {
               CharSequence[] items = params.items;
               adapter = new CheckedItemAdapter(themedContext, layout, android.R.id.text1, items);
            }
         }

         controller.adapter = (ListAdapter) adapter;
         controller.checkedItem = params.checkedItem;
         // A plain click listener takes precedence over a checkbox listener; only one of them is
         // installed.
         if (params.onClickListener != null) {
            listView.setOnItemClickListener(new ItemClickListener(params, controller));
         } else if (params.onCheckboxClickListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickListener(params, listView, controller));
         }

         if (params.singleChoice) {
            // 1 and 2 are ListView single and multiple choice modes; if neither flag is set, the
            // default mode is kept.
            listView.setChoiceMode(1);
         } else if (params.multiChoice) {
            listView.setChoiceMode(2);
         }

         controller.listView = listView;
      }

      View view = params.view;
      if (view != null) {
         controller.view = view;
         controller.viewSpacingSpecified = false;
      }

      // A cancelable dialog can also be cancelled by touching outside it.
      alertDialog.setCancelable(params.cancelable);
      if (params.cancelable) {
         alertDialog.setCanceledOnTouchOutside(true);
      }

      // Cancel and dismiss listeners are cleared every time, whatever the params hold.
      alertDialog.setOnCancelListener(null);
      alertDialog.setOnDismissListener(null);
      OnKeyListener keyListener = params.keyListener;
      if (keyListener != null) {
         alertDialog.setOnKeyListener(keyListener);
      }

      return alertDialog;
   }

   /**
    * Grows the char buffer when it cannot hold extra more chars after length, to the larger of
    * twice length and the required size. Because the test uses <=, the new array is always
    * strictly longer than required. For example, a 16-char buffer with length 10 and extra 8 gives
    * required 18 and doubled 20, so it grows to 20.
    */
   public void ensureCapacity(int length, int extra) {
      int required = extra + length;
      char[] buffer = (char[]) this.payload;
      if (buffer.length <= required) {
         int doubled = length * 2;
         char[] grown = Arrays.copyOf(buffer, required < doubled ? doubled : required);
         this.payload = grown;
      }
   }

   /**
    * Moves the bottom sheet to the stored state and returns true to mark the click handled.
    */
   @Override
   public boolean onClick(View view) {
      ((BottomSheetBehavior) this.payload).setState(this.position);
      return true;
   }

   /**
    * Returns early when in-app is done, the stored app_open_count is 2 or less, or the AppLovin
    * SDK is not initialized. Otherwise it loads a new interstitial only when none is held or the
    * held one is not ready. Every call that gets past the gate increments openCount, even if a
    * ready ad is already held.
    */
   public void showInterstitialAd(Activity activity) {
      if (PreferencesHolder.getInstance(activity).isInAppDone()
            || ((SharedPreferences) PreferencesHolder.getInstance(activity).obj).getInt("app_open_count", 0) <= 2
            || !AppLovinSdk.getInstance(activity).isInitialized()) {
         return;
      }
      MaxInterstitialAd current = (MaxInterstitialAd) this.payload;
      if (current == null || !current.isReady()) {
         MaxInterstitialAd ad = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
         this.payload = ad;
         ad.setListener(new AdLoaderHolder(false, this, activity));
         ((MaxInterstitialAd) this.payload).loadAd();
      }
      ++openCount;
   }

   /**
    * Wraps the job in a JobAdapter and passes both ints unchanged to the dispatcher.
    */
   public void enqueueCall(Job job, int first, int second) {
      ((Dispatcher) this.payload).submit(new JobAdapter(job), first, second);
   }

   /**
    * Offers the buffer back to the shared char pool, under the pool's lock because the pool is
    * shared. The pool's size is the total length of the buffers it holds, and a buffer that would
    * bring the total to maxTotalSize or more is dropped.
    */
   public void releaseBuffer() {
      CharBufferPool pool = Pools.chars;
      char[] buffer = (char[]) this.payload;
      synchronized (pool) {
         int size = pool.size;
         // Only keep the buffer while the pool stays under its total size limit.
         if (buffer.length + size < PoolLimits.maxTotalSize) {
            pool.size = size + buffer.length;
            ((ArrayDeque) pool.buffers).addLast(buffer);
         }
      }
   }

   public ThemedAlertDialog createAndShow() {
      ThemedAlertDialog alertDialog = this.createDialog();
      alertDialog.show();
      return alertDialog;
   }

   /**
    * Shows the held ad only when it is ready and openCount is at least 3, then forgets it and
    * resets the count. Otherwise it falls through to showInterstitialAd, which loads and counts.
    * After a showing, three further calls raise the count to 3, so a ready ad is next shown on the
    * fourth call.
    */
   public void showAdOrLoad(BaseActivity activity) {
      if (PreferencesHolder.getInstance(activity).isInAppDone()
            || ((SharedPreferences) PreferencesHolder.getInstance(activity).obj).getInt("app_open_count", 0) <= 2
            || !AppLovinSdk.getInstance(activity).isInitialized()) {
         return;
      }
      MaxInterstitialAd current = (MaxInterstitialAd) this.payload;
      if (current != null && current.isReady() && openCount >= 3) {
         ((MaxInterstitialAd) this.payload).showAd();
         this.payload = null;
         openCount = 0;
         return;
      }
      this.showInterstitialAd(activity);
   }

   /**
    * An empty string is a no-op. Otherwise the buffer is grown first, then the chars are copied at
    * position, which advances by their count. For example, position 5 plus "abc" fills slots 5 to
    * 7 and leaves position at 8.
    */
   public void appendText(String text) {
      int length = text.length();
      if (length == 0) {
         return;
      }
      this.ensureCapacity(this.position, length);
      char[] buffer = (char[]) this.payload;
      int offset = this.position;
      text.getChars(0, text.length(), buffer, offset);
      this.position += length;
   }

   /**
    * Sends the package name and a call name chosen from position, plus the callback binder, to the
    * override binding. Types 2, 3, 6 and 7 map to launch flow, acknowledge, start connection and
    * product details; any other value maps to QUERY_SKU_DETAILS_ASYNC. A missing binding throws
    * NullPointerException, which lands in the catch below like any other failure.
    */
   public void queryOverride(n2_2 completer) {
      BillingOverrideService service = (BillingOverrideService) this.payload;
      int callType = this.position;
      try {
         if (service.overrideBinding == null) {
            throw null;
         }
         com.google.android.gms.internal.play_billing.h binding = service.overrideBinding;
         String packageName = service.appContext.getPackageName();
         String callName = callType != 2
               ? callType != 3
               ? callType != 6 ? callType != 7 ? "QUERY_SKU_DETAILS_ASYNC" : "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION"
               : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
         BillingOverrideCallback callback = new BillingOverrideCallback(completer);
         BinderProxy proxy = (com.google.android.gms.internal.play_billing.f_2) binding;
         Parcel parcel = proxy.obtainParcel();
         parcel.writeString(packageName);
         parcel.writeString(callName);
         int classInit = com.google.android.gms.internal.play_billing.e_2.a;
         parcel.writeStrongBinder(callback);
         // One-way call; the answer arrives through the callback binder.
         try {
            proxy.remote.transact(1, parcel, null, 1);
         } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle();
         }
      } catch (Exception ex) {
         service.logFailure(107, 28, BillingResults.OVERRIDE_ERROR);
         o0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", ex);
         // Complete the pending result with 0 so the caller does not wait for the override.
         Integer zero = 0;
         // The completer's fields are cleared only when the future state accepts 0; if the
         // completer holds no future, nothing is completed.
         completer.d = true;
         p2_2 future = completer.b;
         if (future != null) {
            o2_2 futureState = future.b;
            if (m2_2.f.w(futureState, null, zero)) {
               m2_2.d(futureState);
               completer.a = null;
               completer.b = null;
               completer.c = null;
            }
         }
      }
   }

   @Override
   public String toString() {
      // For the char-buffer role, returns the chars written so far, from 0 up to position.
      switch (this.kind) {
      case 1:
         return new String((char[]) this.payload, 0, this.position);
      default:
         return super.toString();
      }
   }
}
