/*
 * Packs many small deferred jobs into one Runnable. The int type fixed at construction picks which
 * job run() performs, and target carries the single object that job works on. Each case casts
 * target to the class it expects, so a type must always be paired with a matching target. Jobs
 * range from view tweaks and activity recreation to fetching data and posting it to LiveData,
 * scanning installed packages on a thread pool, and flushing pending key writes. Type 15 runs the
 * emoji font load in buildEmojiTypeface, and any type outside 0 to 28 falls through to the key
 * flush.
 */
package app.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.NetworkSpeedGraphActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiSignalTestActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.brabevik.NetworkScanner;
import app.brabevik.TaskRunner;
import app.speedtest.ui.PanelAnimationListener;
import app.ui.MessageDialog;
import app.viewmodel.AppInfoViewModel;
import app.viewmodel.LiveDataPoster;
import app.viewmodel.SpeedTestViewModel;
import app.viewmodel.SpeedViewModel;

import buffers.BufferUtils;
import data.ToolListSource;
import emoji.MetadataRepo;
import endicon.DropdownMenuDelegate;
import endicon.ToggleIconDelegate;
import executor.TaskExecutor;
import fontdata.MetadataReader;
import graphics.TypefaceFactory;
import holder.ActivityHolder;
import keys.PendingKeys;
import loading.LoadCallback;
import model.Comparators;
import model.IspInfo;
import model.ToolItem;
import persist.KeyMap;
import persist.MetadataStore;
import provider.FontInfo;
import provider.ItemComparator;
import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import scheduling.DefaultTaskExecutor;
import sheet.SettleRunnable;
import storage.SessionWriter;
import tasks.PairedRunnable;
import theme.ThemeColors;
import work.WorkProcessor;
import work.WorkRunnable;

import java.util.Objects;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case run() executes: 0 to 28 each have their own case, and every other value,
     * negative ones included, takes the default key-flush path.
     */
    public final int type;
    /**
     * Each case casts this to its own class, so a target of the wrong class makes run() throw
     * ClassCastException.
     */
    public final Object target;

    public TaskRunnable(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Delivers either onLoaded or onFailed to the callback in loader.callback, always under lock
     * loader.lock. If no callback is set when it starts, nothing is loaded and loader.cleanUp() is
     * not called. Otherwise loader.cleanUp() runs after either outcome.
     */
    private final void buildEmojiTypeface() {
        androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        // Everything from here is inside one try, so the RuntimeExceptions thrown below for a bad
        // result code or an unopened file, and any error from loading or parsing, reach the
        // callback as onFailed.
        try {
            FontInfo fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0 fails; a code of 1, for example, becomes the message
            // "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo result;
            try {
                // Each beginSection has its endSection in a finally, so the two nested trace
                // sections stay balanced even when typeface creation, file mapping or metadata
                // reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                ThemeColors themeColors = loader.fontProviderHelper;
                Context context = loader.context;
                // getClass() throws NullPointerException if the helper is null, which the outer
                // catch turns into onFailed.
                themeColors.getClass();
                FontInfo[] fonts = {fontInfo};
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                MappedByteBuffer buffer = BufferUtils.mapFile(loader.context, fontInfo.uri);
                // Both the mapped file and the typeface are needed; if either is null the load
                // fails before any metadata is read.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    result = new MetadataRepo(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock rather than reusing the first check, and
            // onLoaded is skipped if it is null by now; cleanUp still runs afterwards.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(result);
                }
            }
            loader.cleanUp();
            return;
        } catch (Throwable error) {
            // Failure mirrors success: the callback is re-read under the lock and told onFailed
            // only if still set, then cleanUp runs and the error is not rethrown.
            synchronized (loader.lock) {
                LoadCallback failedCallback = loader.callback;
                if (failedCallback != null) {
                    failedCallback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Runs exactly one case, picked by type, on whichever thread calls run(); every case returns
     * or throws, and none falls through into the next.
     */
    @Override
    public final void run() {
        int type = this.type;
        Map map = null;
        Object obj = target;
        switch (type) {
            case 0:
                View view = (View) obj;
                // SHOW_IMPLICIT marks the keyboard request as implicit rather than one the user
                // made directly.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 1:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreator.mainHandler;
                Method relaunchMethod = ActivityRecreator.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, the platform recreate() is used directly with no reflection.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 also need relaunchMethod, while other older levels use recreate();
                // either way one of the two stop hooks must exist, or control falls to the plain
                // recreate() at the end.
                boolean isOreo = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                if ((!isOreo || relaunchMethod != null) && (ActivityRecreator.stopHook != null || ActivityRecreator.legacyStopHook != null)) {
                    try {
                        // Token and main-thread object are read through reflective fields; if
                        // either is null, or any reflective step throws, control drops to the
                        // plain recreate() below.
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks are registered and a job holding them with the
                                // token is posted before recreation starts; the second job is
                                // posted in the finally, so it is queued whether the relaunch
                                // succeeds or throws.
                                LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new PairedRunnable(callbacks, 2, token));
                                try {
                                    if (isOreo) {
                                        // On API 26 and 27 the activity thread is asked to
                                        // relaunch the token reflectively; if this throws, the
                                        // outer catch swallows it and the recreate() at the end
                                        // still runs.
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new PairedRunnable(application, 3, callbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Reached when the hooks are missing, the token or thread is null, or any step
                // above threw.
                activity.recreate();
                return;
            case 2:
                WorkProcessor processor = (WorkProcessor) obj;
                TaskExecutor taskExecutor = processor.taskExecutor;
                // The processor's job is queued here as WorkRunnable type 3 on its own executor,
                // which must be a DefaultTaskExecutor or the cast throws.
                WorkRunnable workRunnable = new WorkRunnable(3, processor);
                ((DefaultTaskExecutor) taskExecutor).execute(workRunnable);
                return;
            case 3:
                SettleRunnable settleRunnable = (SettleRunnable) obj;
                // Cleared first on every run, including both early returns below.
                settleRunnable.isPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                ViewDragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still settling, settling continues toward targetState.
                // Only once it stops, and only when state is 2, is the final state applied.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(settleRunnable.targetState);
                        return;
                    }
                    return;
                }
                settleRunnable.settleTo(settleRunnable.targetState);
                return;
            case 4:
                ((ToggleIconDelegate) obj).setIconShown(true);
                return;
            case 5:
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) obj;
                // State is read once, and the same value goes to updatePopupState and
                // wasPopupShowing, so the two cannot disagree.
                boolean isPopupShowing = dropdownDelegate.dropdownView.isPopupShowing();
                dropdownDelegate.updatePopupState(isPopupShowing);
                dropdownDelegate.wasPopupShowing = isPopupShowing;
                return;
            case 6:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.getEditText().requestLayout();
                return;
            case 7:
                ItemComparator comparator = Comparators.DEFAULT;
                final NetworkScanner networkScanner = (NetworkScanner) this.target;
                final List results = networkScanner.results;
                // requireNonNull throws at once if the scanner has no context, before any executor
                // is created.
                PackageManager packageManager = Objects.requireNonNull(networkScanner.context).getPackageManager();
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                // A fresh pool replaces any earlier executor: cpuCount core threads, at most twice
                // that, idle extra threads kept 1000 ms, with tasks waiting in a
                // LinkedBlockingQueue.
                networkScanner.executor = new ThreadPoolExecutor(networkScanner.cpuCount, networkScanner.cpuCount * 2, 1000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                for (PackageInfo packageInfo : installedPackages) {
                    try {
                        // Only packages requesting INTERNET get a TaskRunner; a package with no
                        // requested permissions, or one whose check throws, is skipped and the
                        // loop goes on.
                        if (packageInfo.requestedPermissions != null) {
                            if (Arrays.asList(packageInfo.requestedPermissions).contains("android.permission.INTERNET") && !networkScanner.executor.isShutdown()) {
                                networkScanner.executor.execute(new TaskRunner(networkScanner, packageInfo, packageManager, 0));
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // shutdown() stops new submissions but lets queued runners finish, and
                // awaitTermination waits up to 60000 ms; results are then sorted and posted
                // whether or not every runner finished in time.
                networkScanner.executor.shutdown();
                try {
                    networkScanner.executor.awaitTermination(60000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException interrupted) {
                    networkScanner.stop();
                    Collections.sort(results, comparator);
                    LiveDataPoster callback = networkScanner.callback;
                    if (callback == null) {
                        return;
                    }
                    callback.postList(results);
                    return;
                } catch (Throwable error) {
                    networkScanner.stop();
                    Collections.sort(results, comparator);
                    LiveDataPoster callback = networkScanner.callback;
                    if (callback != null) {
                        callback.postList(results);
                    }
                    throw error;
                }
                // Results are sorted with Comparators.DEFAULT and posted only if a callback is
                // set; with no callback they are sorted but not delivered.
                networkScanner.stop();
                Collections.sort(results, comparator);
                LiveDataPoster callback = networkScanner.callback;
                if (callback == null) {
                    return;
                }
                callback.postList(results);
                return;
            case 8:
                SpeedViewModel speedViewModel = (SpeedViewModel) obj;
                // fetchIpInfo runs on the thread calling run(), and postValue, which may be called
                // from any thread, hands the result to LiveData.
                IspInfo snapshot = speedViewModel.ispRepository.fetchIpInfo(speedViewModel.getApplication());
                speedViewModel.ispLiveData.postValue(snapshot);
                return;
            case 9:
                SpeedTestViewModel speedTestViewModel = (SpeedTestViewModel) obj;
                // Same fetch and post as case 8, for this view model's own ispLiveData.
                IspInfo summarySnapshot = speedTestViewModel.ispRepository.fetchIpInfo(speedTestViewModel.getApplication());
                speedTestViewModel.ispLiveData.postValue(summarySnapshot);
                return;
            case 10:
                AppInfoViewModel appInfoViewModel = (AppInfoViewModel) obj;
                MutableLiveData infoLiveData = appInfoViewModel.toolsLiveData;
                ToolListSource toolSource = appInfoViewModel.toolSource;
                toolSource.getClass();
                // Four tools are posted in this fixed order, each with its activity class name, a
                // string resource label and an icon.
                ArrayList tools = new ArrayList();
                tools.add(new ToolItem(WifiAnalyzerActivity.class.getName(), toolSource.context.getString(R.string.wifi_analyzer), R.drawable.ic_wifi_analyzer));
                tools.add(new ToolItem(WifiSignalTestActivity.class.getName(), toolSource.context.getString(R.string.wifi_signal_strength_alt), R.drawable.ic_wifi_signal_strength));
                tools.add(new ToolItem(NetworkSpeedGraphActivity.class.getName(), toolSource.context.getString(R.string.network_speed_graph), R.drawable.ic_network_speed_graph));
                tools.add(new ToolItem(DataUsageActivity.class.getName(), toolSource.context.getString(R.string.data_usage), R.drawable.ic_data_usage));
                infoLiveData.postValue(tools);
                return;
            case 11:
                MainActivity mainActivity = (MainActivity) ((ActivityHolder) obj).activity;
                if (mainActivity.isFinishing()) {
                    return;
                }
                new MessageDialog(mainActivity, mainActivity.getString(R.string.error_fetch_address), 0).show();
                return;
            case 12:
                ((ComponentActivity) obj).invalidateOptionsMenu();
                return;
            case 13:
                androidx.activity.ReportFullyDrawnExecutor pendingHolder = (androidx.activity.ReportFullyDrawnExecutor) obj;
                Runnable runnable = pendingHolder.pendingRunnable;
                // The pending runnable runs once and is then cleared; if it throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.pendingRunnable = null;
                    return;
                }
                return;
            case 14:
                androidx.activity.FullyDrawnReporter.runPostedReport((androidx.activity.FullyDrawnReporter) obj);
                return;
            case 15:
                buildEmojiTypeface();
                return;
            case 16:
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = processOwner.registry;
                int resumedCounter = processOwner.resumedCounter;
                // ON_PAUSE is dispatched before ON_STOP, so the registry sees events in lifecycle
                // order. ON_STOP also requires the earlier pause flag pauseSent.
                if (resumedCounter == 0) {
                    processOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Example: resumedCounter 0 with startedCounter 1 sends only ON_PAUSE; a later run
                // with startedCounter 0 then sends ON_STOP even if resumedCounter is no longer 0,
                // as long as pauseSent is still true.
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.stopSent = true;
                    return;
                }
                return;
            // Cases 17 to 26 each pass target to one static call on the class it is cast to; case
            // 27 instead calls a method on the target itself.
            case 17:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) obj);
                return;
            case 18:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 19:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) obj);
                return;
            case 20:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) obj);
                return;
            case 21:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) obj);
                return;
            case 22:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) obj);
                return;
            case 23:
                com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) obj);
                return;
            case 24:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) obj);
                return;
            case 25:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 26:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 27:
                ((com.google.android.material.timepicker.e_2) obj).m();
                return;
            case 28:
                ((PanelAnimationListener) this.target).owner.animateUploadPanel(true);
                return;
            default:
                // Any unmatched type flushes key changes marked as pending to the session store.
                PendingKeys pendingKeys = (PendingKeys) obj;
                ((AtomicReference) pendingKeys.pendingWrite).set(null);
                synchronized (pendingKeys) {
                    // Under the lock on pendingKeys, a marked map is copied with toMap() and the
                    // mark cleared while the same KeyMap is kept, so one change is written once.
                    if (((AtomicMarkableReference) pendingKeys.mapReference).isMarked()) {
                        map = ((KeyMap) ((AtomicMarkableReference) pendingKeys.mapReference).getReference()).toMap();
                        ((AtomicMarkableReference) pendingKeys.mapReference).set((KeyMap) ((AtomicMarkableReference) pendingKeys.mapReference).getReference(), false);
                    }
                }
                // The write happens outside the lock; when nothing was marked, map stays null and
                // nothing is written.
                if (map != null) {
                    SessionWriter sessionWriter = (SessionWriter) pendingKeys.writer;
                    ((MetadataStore) sessionWriter.store).writeKeys((String) sessionWriter.sessionId, map, pendingKeys.internal);
                    return;
                }
                return;
        }
    }
}
