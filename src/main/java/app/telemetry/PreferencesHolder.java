/*
 * Multi-role holder: the int type chosen at construction decides which job an instance does, and
 * obj holds that job's state, such as shared preferences, a consent-source EnumMap, a crash
 * controller, a fragment or an activity. Most methods cast obj to the class they need, so calling
 * a method meant for another role throws ClassCastException. onChanged, then(Object) and toString
 * switch on type to pick a branch, while the other methods depend only on what obj holds.
 * Crash-reporting paths record analytics events as breadcrumbs, handle uncaught exceptions and
 * send reports through a controller's worker, and a lazily created type-26 singleton reads and
 * writes the in-app flag.
 */
package app.telemetry;

import analytics.AnalyticsListener;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.FragmentManagerLogging;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.fragment.app.MirroredDialogFragment;
import androidx.fragment.app.HostedFragment;
import androidx.fragment.app.FragmentHost;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import appsettings.AppSettings;

import breadcrumbs.BreadcrumbProvider;
import breadcrumbs.EventSink;

import bridge.ServiceBridge;
import bridge.StatusCallbackBinder;

import callbacks.Callback;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.AppDetailDataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.NetworkSpeedGraphActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import consent.ConsentCodes;
import consent.ConsentSource;
import consent.ConsentStatus;
import consent.ConsentType;

import corruption.CorruptionHandler;

import crashreport.BreadcrumbHandler;
import crashreport.CrashController;
import crashreport.CrashLogger;
import crashreport.LogWriteTask;
import crashreport.TaskAwaiter;
import crashreport.UncaughtCrashTask;

import crashsettings.CrashSettingsSource;

import eventfilters.EventFilters;
import eventfilters.MeasurementEventListener;

import app.speedtest.ui.SpeedTestFragment;

import immutables.IndexedList;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import location.client.GoogleLocationManagerClient;
import location.client.LocationManagerServiceProxy;

import locationrequest.LocationRequestData;

import measurement.AnalyticsConnectionImpl;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ActionTask;
import app.ui.PermissionCallback;

import app.brabevik.EventTask;
import app.brabevik.WifiScanner;

import startup.AppSetIdFetcher;
import startup.StartupTasks;

import storage.CorruptionRecovery;

import streamadapters.CollectorAdapter;

import streams.DataStream;
import streams.StreamCollector;

import threading.ThreadChecks;

import models.UsageTotals;
import model.IspInfo;

import app.speedtest.NetworkUtils;

import wrappers.UsageObserver;

public final class PreferencesHolder implements Continuation, Observer, PermissionCallback, Function, CorruptionHandler, BreadcrumbProvider, AnalyticsListener, EventSink, DataStream, RemoteCall, OnCancelListener, SuccessContinuation {
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    public static PreferencesHolder instance;
    /**
     * Fixed at construction; onChanged, then(Object) and toString switch on it, so it must match
     * the kind of object stored in obj.
     */
    public final int type;
    /**
     * Not final because registerBreadcrumbHandler replaces it; holders built by the int-only
     * constructor with a type other than 15 or 28 start with null here.
     */
    public Object obj;

    /**
     * Type 15 starts with an AtomicInteger at zero and type 28 with an empty ConsentType-keyed
     * EnumMap ready for setSource; every other type leaves obj null.
     */
    public PreferencesHolder(int type) {
        this.type = type;
        switch (type) {
            case 15:
                this.obj = new AtomicInteger(0);
                break;
            case 28:
                this.obj = new EnumMap<>(ConsentType.class);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 (WifiViewModel) holds a WifiScanner, and every other type holds an EventTask.
     */
    public PreferencesHolder(Application application, int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.obj = new WifiScanner(application);
                break;
            default:
                this.obj = new EventTask(application);
                break;
        }
    }

    /**
     * Always type 26; mode 0 opens the app-private preferences file that isInAppDone reads and
     * setInAppDone writes.
     */
    public PreferencesHolder(Context context) {
        this.type = 26;
        this.obj = context.getSharedPreferences("GalveNixRapidInternetSpeedTestPref", 0);
    }

    /**
     * The string argument is ignored; type 22 routes then(Object) to the crash-time branch, which
     * takes its controller from this task.
     */
    public PreferencesHolder(UncaughtCrashTask crashTask, String str) {
        this.type = 22;
        this.obj = crashTask;
    }

    /**
     * Copies the given entries into a new map, so later setSource calls change only this holder
     * and not the caller's map.
     */
    public PreferencesHolder(EnumMap enumMap) {
        this.type = 28;
        EnumMap sources = new EnumMap<>(ConsentType.class);
        this.obj = sources;
        sources.putAll(enumMap);
    }

    /**
     * Stores obj unchecked; the caller must pass the object that the methods it will call cast to,
     * for example a LocationRequestData before accept.
     */
    public PreferencesHolder(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * holder.
     */
    public static PreferencesHolder getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesHolder(context);
        }
        return instance;
    }

    /**
     * The result holds the name and a parameters object with each bundle value put as-is; for name
     * scan and a bundle with count=3 it holds name scan and parameters {count:3}. JSONObject.put
     * throws JSONException for a non-finite double, which onEvent catches.
     */
    public static String serializeEvent(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public static PreferencesHolder parseStatus(String str) {
        // Only a string of exactly one character is decoded by ConsentCodes.fromChar; null, empty
        // or longer strings such as ab yield UNINITIALIZED, and the result is wrapped in a type-29
        // holder.
        ConsentStatus status = !TextUtils.isEmpty(str) && str.length() <= 1 ? ConsentCodes.fromChar(str.charAt(0)) : ConsentStatus.UNINITIALIZED;
        return new PreferencesHolder(29, status);
    }

    /**
     * obj must be a LocationRequestData. The request is sent as a raw Binder transaction to the
     * service, and the task source reaches the remote side only inside the StatusCallbackBinder
     * written into the parcel.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            TaskCompletionSource source = (TaskCompletionSource) completion;
            BaseGmsClient serviceClient = (GoogleLocationManagerClient) client;
            LocationRequestData request = (LocationRequestData) this.obj;
            LocationManagerServiceProxy service = (LocationManagerServiceProxy) serviceClient.getService();
            StatusCallbackBinder callback = new StatusCallbackBinder(source, 1);
            // The write order must match what the remote side reads: interface token, presence
            // flag, request, callback binder, then a null string.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            // 1 marks the following parcelable as present, the usual AIDL encoding for a non-null
            // parcelable argument.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            data.writeString(null);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(63, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, so remote failures
                // surface here.
                reply.readException();
            } finally {
                // Runs even when transact or readException throws, so both obtained parcels are
                // recycled on every path.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as RemoteException escape unchanged even though accept
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The argument is ignored; obj must be a HostedFragment.
        HostedFragment fragment = (HostedFragment) this.obj;
        FragmentHost host = fragment.host;
        if (host != null) {
            return host.activity.getActivityResultRegistry();
        }
        // Used only when fragment.host is null.
        return fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // obj must be a CorruptionRecovery; its recovered value is returned as-is.
        return ((CorruptionRecovery) this.obj).recover(corruptionException);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // Replaces whatever obj held, so this holder can no longer serve another role; onEvent
        // reads the handler back from here.
        this.obj = handler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onChanged(Object value) {
        // Type 5 expects UsageTotals for an AppDetailDataUsageActivity, type 6 expects IspInfo for
        // a NetworkSpeedGraphActivity, and every other type treats the value as the LifecycleOwner
        // of a MirroredDialogFragment.
        switch (this.type) {
            case 5:
                UsageTotals usage = (UsageTotals) value;
                AppDetailDataUsageActivity appDetailDataUsageActivity = (AppDetailDataUsageActivity) this.obj;
                appDetailDataUsageActivity.showTotals(usage);
                // Fills the summary pattern with the formatted total byte count and the localized
                // word for today.
                appDetailDataUsageActivity.binding.totalUsageText.setText(String.format(appDetailDataUsageActivity.getString(R.string.data_usage_summary), NetworkUtils.formatBytes(usage.getTotalBytes()), appDetailDataUsageActivity.getString(R.string.today)));
                appDetailDataUsageActivity.viewModel.totalUsageLiveData.observe(appDetailDataUsageActivity, new UsageObserver(this, 6, usage));
                break;
            case 6:
                IspInfo details = (IspInfo) value;
                NetworkSpeedGraphActivity networkSpeedGraphActivity = (NetworkSpeedGraphActivity) this.obj;
                // The two fields fall back to the unknown string independently: an empty ipAddress
                // with ispName X shows unknown in the info text and X in the detail text, and a
                // null details object sets both to unknown.
                if (details != null) {
                    if (!TextUtils.isEmpty(details.ipAddress)) {
                        ((TextView) networkSpeedGraphActivity.views.remoteInfoText).setText(details.ipAddress);
                    } else {
                        ((TextView) networkSpeedGraphActivity.views.remoteInfoText).setText(networkSpeedGraphActivity.getString(R.string.unknown));
                    }
                    if (!TextUtils.isEmpty(details.ispName)) {
                        ((TextView) networkSpeedGraphActivity.views.remoteDetailText).setText(details.ispName);
                    } else {
                        ((TextView) networkSpeedGraphActivity.views.remoteDetailText).setText(networkSpeedGraphActivity.getString(R.string.unknown));
                    }
                } else {
                    ((TextView) networkSpeedGraphActivity.views.remoteDetailText).setText(networkSpeedGraphActivity.getString(R.string.unknown));
                    ((TextView) networkSpeedGraphActivity.views.remoteInfoText).setText(networkSpeedGraphActivity.getString(R.string.unknown));
                }
                break;
            default:
                LifecycleOwner owner = (LifecycleOwner) value;
                MirroredDialogFragment dialogFragment = (MirroredDialogFragment) this.obj;
                // Does nothing unless owner is non-null and showsDialog is set.
                if (owner != null && dialogFragment.showsDialog) {
                    // requireView throws if the fragment has no view yet; a view that already has
                    // a parent raises the IllegalStateException instead of being moved into the
                    // dialog.
                    View view = dialogFragment.requireView();
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    // Without a dialog the view is left untouched and the method returns.
                    if (dialogFragment.dialog != null) {
                        if (FragmentManagerLogging.isLoggingEnabled(Log.DEBUG)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                        }
                        dialogFragment.dialog.setContentView(view);
                    }
                    break;
                } else {
                    break;
                }
        }
    }

    @Override
    public void logAppExceptionEvent(Bundle bundle) {
        // obj must be an AnalyticsConnectionImpl.
        AnalyticsConnectionImpl connection = (AnalyticsConnectionImpl) this.obj;
        // If either the clx origin or the _ae event is in a block list, the event is dropped
        // without any log.
        if (!EventFilters.blockedOrigins.contains("clx") && !EventFilters.blockedEvents.contains("_ae")) {
            IndexedList reservedParams = EventFilters.reservedParams;
            int count = reservedParams.count;
            // the event is dropped when it carries any reserved parameter
            for (int i = 0; i < count; i++) {
                if (bundle.containsKey((String) reservedParams.get(i))) {
                    return;
                }
            }
            // Writes into the caller's bundle, so the _r entry stays there after this returns.
            bundle.putLong("_r", 1L);
            k0_2 client = (k0_2) connection.scope.client;
            client.runOnWorker(new e0_2(client, "clx", "_ae", bundle, true));
        }
    }

    public boolean isInAppDone() {
        // Returns false when the key was never written; obj must be SharedPreferences, as in the
        // type-26 holder.
        return ((SharedPreferences) this.obj).getBoolean("is_in_app_done", false);
    }

    /**
     * obj must be a CrashController; locking on it makes uncaught exceptions from different
     * threads run through this block one at a time.
     */
    public void handleUncaughtException(CrashSettingsSource settingsSource, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.obj;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadChecks.checkBackgroundThread();
            // Taken before submission, so the recorded crash time excludes any wait on the worker
            // queue.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.workers.worker.submit(new UncaughtCrashTask(controller, currentTimeMillis, th, thread, settingsSource));
            try {
                // Blocks until the crash task finishes or TaskAwaiter gives up; failures while
                // waiting are only logged and not rethrown.
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously, so
     * isInAppDone sees the new value right away.
     */
    public void setInAppDone(boolean z) {
        ((SharedPreferences) this.obj).edit().putBoolean("is_in_app_done", z).apply();
    }

    /**
     * Forwards cancellation to the SpecialEffectsOperation held in obj.
     */
    @Override
    public void onCancel() {
        ((SpecialEffectsOperation) this.obj).cancel();
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // Events arriving before a handler is registered, while obj is null, are dropped.
        BreadcrumbHandler handler = (BreadcrumbHandler) this.obj;
        if (handler != null) {
            try {
                // The $A$: prefix is followed by the JSON from serializeEvent.
                String breadcrumb = "$A$:" + serializeEvent(bundle, name);
                CrashLogger logger = handler.logger;
                // Offset from the logger's start: with startTimeMillis 1000 and a current time of
                // 1500, the breadcrumb is written with 500.
                long elapsed = System.currentTimeMillis() - logger.startTimeMillis;
                logger.workers.worker.execute(new LogWriteTask(logger, elapsed, breadcrumb, 0));
            } catch (JSONException e) {
                // A serialization failure drops only this event; nothing is rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void onPermissionsDenied(ArrayList arrayList) {
        WifiAnalyzerActivity wifiAnalyzerActivity = (WifiAnalyzerActivity) this.obj;
        // Permission state is rechecked before any dialog is chosen.
        wifiAnalyzerActivity.checkLocationPermission();
        // From API 31 a rationale is shown only when fine location is among the denied
        // permissions, matched case-insensitively, and the return after the first match keeps it
        // to one dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (String permission : (ArrayList<String>) arrayList) {
                if ("android.permission.ACCESS_FINE_LOCATION".equalsIgnoreCase(permission)) {
                    new ActionTask(this, wifiAnalyzerActivity, wifiAnalyzerActivity.getString(R.string.precise_location_rationale)).show();
                    return;
                }
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(wifiAnalyzerActivity, "android.permission.ACCESS_FINE_LOCATION")) {
            // Reached below API 31 only when no rationale should be shown; when one should,
            // nothing beyond the recheck happens.
            String string = wifiAnalyzerActivity.getString(R.string.location_permission_name);
            Callback callback = new Callback(17, this);
            new ActionTask(wifiAnalyzerActivity, String.format(wifiAnalyzerActivity.getString(R.string.permission_settings_message), string), callback).show();
        }
    }

    @Override
    public void onPermissionsGranted() {
        WifiAnalyzerActivity wifiAnalyzerActivity = (WifiAnalyzerActivity) this.obj;
        // A grant only repeats the permission recheck and shows no dialog.
        wifiAnalyzerActivity.checkLocationPermission();
    }

    @Override
    public Object collect(StreamCollector collector, kotlin.coroutines.Continuation continuation) {
        // Wraps the collector in a CollectorAdapter with code 1 before delegating to the
        // ServiceBridge held in obj.
        Object result = ((ServiceBridge) this.obj).collect(new CollectorAdapter(1, collector), continuation);
        // The suspension marker must pass through unchanged so the caller suspends. Any other
        // result becomes Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public void registerEventListener(MeasurementEventListener listener) {
        k0_2 measurement = (k0_2) this.obj;
        ArrayList listeners = measurement.eventListeners;
        h0_2 wrapper;
        // The list stays locked while checking for duplicates and adding, so two threads cannot
        // both register the same listener.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                // Duplicates are found by equals against the first element of each stored pair; a
                // repeat registration only logs a warning and returns.
                if (listener.equals(((Pair) listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new h0_2(listener);
            // Pairing the original listener with its wrapper lets the duplicate check above
            // compare against the original rather than the wrapper.
            listeners.add(new Pair(listener, wrapper));
        }
        // When service is null or the direct call throws, registration falls through to runOnWorker.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // Only these exception types fall through to the worker; any other exception from
                // the direct call propagates.
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.runOnWorker(new X_2(measurement, wrapper, 3));
    }

    public void setSourceFromCode(ConsentType consentType, int code) {
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION and any other
        // code, such as 5, to UNSET; the result replaces any earlier source for that consent type.
        ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    source = code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.obj).put(consentType, source);
    }

    /**
     * EnumMap accepts a null source, and toString then shows that type as UNSET.
     */
    public void setSource(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.obj).put(consentType, source);
    }

    @Override
    public Task then(Object obj) {
        // Type 22 handles reports at crash time and every other type handles cached reports at
        // startup; both return a completed task with a null result when settings are null.
        switch (this.type) {
            case 22: {
                AppSettings settings = (AppSettings) obj;
                CrashController controller = ((UncaughtCrashTask) this.obj).controller;
                Task task;
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    task = Tasks.forResult(null);
                } else {
                    // whenAll completes only after both recording pending events and sending
                    // reports finish, so a caller waiting on it waits for both.
                    task = Tasks.whenAll(CrashController.recordPendingEvents(controller), controller.reportManager.sendReports(controller.workers.worker, null));
                }
                return task;
            }
            default: {
                AppSettings settings = (AppSettings) obj;
                StartupTasks startupTasks = (StartupTasks) this.obj;
                Task task;
                if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    task = Tasks.forResult(null);
                } else {
                    CrashController controller = (CrashController) startupTasks.controller;
                    // At startup the tasks from these calls are not waited for; the returned task
                    // is already complete.
                    CrashController.recordPendingEvents(controller);
                    controller.reportManager.sendReports(controller.workers.worker, null);
                    // trySetResult leaves an already completed task unchanged instead of throwing,
                    // so a second call is harmless.
                    controller.reportsSent.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
            }
        }
    }

    @Override
    public Object then(Task task) {
        // A successful or cancelled task, or a failure that is not an ApiException, is returned
        // unchanged.
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.obj;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Codes 17 and 43001 to 43003 start a new getAppSetIdInfo call on the client whose
                // task is returned instead; 15 and 43000 become new failed tasks with fixed
                // messages; any other code returns the original failed task.
                switch (statusCode) {
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        task = ((ServiceBridge) fetcher.client).getAppSetIdInfo();
                        break;
                    case 15:
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    case 43000:
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 28:
                // Type 28 encodes as 1 followed by one symbol per ConsentType in declaration
                // order, with UNSET's symbol for a type that has no entry; with two types where
                // only the first maps to TCF, the result is 1, TCF's symbol, then UNSET's symbol.
                StringBuilder sb = new StringBuilder("1");
                ConsentType[] arr = ConsentType.class.getEnumConstants();
                for (ConsentType consentType : arr) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.obj).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.symbol);
                }
                return sb.toString();
            default:
                // Other types use the default Object representation.
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
