/*
 * Bundles many unrelated roles into one class: the int kind picks the role, and the Object
 * delegate holds the wrapped object for that role. Each constructor fixes kind and builds or
 * accepts the delegate. Each interface method then casts delegate to the type its role needs, so a
 * caller may only use the methods that match the constructor it used; any other call fails on the
 * cast. fetchIpInfo reads through a nested instance whose own delegate is the IspInfo DAO.
 * buildTimeRanges is a stand-alone static helper.
 */
package util.version;

import dependencies.Dependency;
import dependencies.DependencyWrapper;

import routing.PlannerFactory;

import viewsupport.ContentAccess;
import viewsupport.ContentBuilder;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.ReceivedContent;
import viewsupport.WindowInsetsState;

import accessibility.NodeProviderBridge;
import accessibility.NodeProviderBridgeApi26;

import pool.ConnectionEvents;
import pool.ConnectionPoolImpl;

import model.IspInfo;
import app.model.TrafficPeriod;

import adapters.OpenHelperConnection;
import awaiting.PendingContinuation;
import clock.ClockSource;
import common.InputContentFallback;
import contentinfo.ContentInfoBuilders;
import coordinator.ChildParams;
import data.BackendFactoryProvider;
import data.IspInfoDao;
import data.IspInfoInsert;
import data.IspInfoQuery;
import driver.ConnectionOpener;
import driver.DatabaseConnection;
import factories.ContextProvider;
import factories.Factory;
import gmsclient.TelemetryPayload;
import helper.OpenHelper;
import inject.InstanceProvider;
import inject.Provider;
import app.inputcontent.InputContentInfoWrapper;
import listeners.ListenerAdapter;
import app.brabevik.TrafficSampler;
import app.dbutil.Transactions;
import prefs.PreferenceStore;
import scheduling.TaskScheduler;
import app.speedtest.SpeedTestController;
import app.telemetry.PreferencesHolder;
import support.Helpers;
import telemetry.TelemetryServiceClient;
import telemetry.TelemetryServiceProxy;
import theme.ThemeColors;
import threads.WorkerThreadFactory;
import transport.backend.BackendContext;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;


public class TestSession
        implements ConnectionOpener,
        Factory,
        InsetsListener,
        Provider,
        OnCompleteListener,
        ContentBuilder,
        ContentAccess,
        RemoteCall
{
    public static volatile TestSession instance;
    /**
     * Fixed at construction; get() and toString() branch on it, while the other methods assume the
     * delegate that the matching constructor stored.
     */
    public final int kind;
    public Object delegate;

    /**
     * Kinds 12, 20, 21 and 27 each get their own fresh delegate; any other kind falls to the
     * default branch and gets an empty HashSet, which is the type snapshot casts to.
     */
    public TestSession(int kind){
        this.kind = kind;
        switch (kind){
            case 12:
                delegate = new ConcurrentHashMap<String, Object>(/* initialCapacity= */ 16);
                break;
            case 20:
                // From API 26 the API-26 bridge is used, otherwise the basic one; both get this
                // instance as their callback target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    this.delegate = new NodeProviderBridgeApi26(this);
                } else {
                    this.delegate = new NodeProviderBridge(this);
                }
                break;
            case 21:
                delegate = new LinkedHashSet<>();
                break;
            case 27:
                delegate = new TrafficSampler();
                break;
            default:
                this.delegate = new HashSet();
        }
    }

    /**
     * Builds a connection pool on the shared task scheduler, with minutes as its time unit and no
     * connection events. The timeouts, ping interval, the two flags and the given session all go
     * to the planner factory.
     */
    public TestSession(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, boolean retryOnFailure, boolean fastFallback, TestSession session){
        kind = 14;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        TaskScheduler scheduler = TaskScheduler.shared;

        PlannerFactory plannerFactory = new PlannerFactory(scheduler, connectTimeout, readTimeout, writeTimeout, pingInterval, retryOnFailure, fastFallback, session);
        ConnectionEvents events = ConnectionEvents.NONE;
        ConnectionPoolImpl pool = new ConnectionPoolImpl(scheduler, timeUnit, events, plannerFactory);
        this.delegate = pool;
    }

    public TestSession(int kind, Object delegate){
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * allowAllFiles is ignored and delegate stays null, so no method that reads delegate can be
     * used on this instance.
     */
    public TestSession(int kind, boolean allowAllFiles){
        this.kind = kind;
    }

    public TestSession(OpenHelper delegate){
        kind = 1;
        this.delegate = delegate;
    }

    /**
     * Cached thread pool with no core threads, where idle threads end after 60 seconds. The
     * SynchronousQueue hands each task straight to a thread and starts a new one when none is
     * free, so tasks are never queued.
     */
    public TestSession(WorkerThreadFactory threadFactory) {
        kind = 19;
        delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                threadFactory);
    }

    public TestSession(PreferenceStore prefs, BackendFactoryProvider holder){
        kind = 24;
        delegate = holder;

        // The listener adapter wraps this instance, so the preference store can call back into it
        // once it is registered.
        prefs.addListener(new ListenerAdapter(1, this));
    }

    /**
     * Kind 28 stores the test-result DAO and 29 a speed test controller. Any other kind keeps the
     * given kind but stores a nested kind-23 instance over the IspInfo DAO, which is the two-level
     * shape fetchIpInfo reads.
     */
    public TestSession(Application application, int kind) {
        this.kind = kind;
        switch (kind){
            case 28:
                 delegate = Database.getInstance(application).testResultDao();
                 break;
            case 29:
                 delegate = new SpeedTestController(application);
                 break;
            default:
                delegate = new TestSession(Database.getInstance(application));
        }
    }

    public TestSession(ClipData clip, int source) {
        kind = 15;
        // The delegate is a ContentInfo.Builder; setLinkUri, setExtras, setFlags and build all
        // cast to that type.
        this.delegate = ContentInfoBuilders.create(clip, source);
    }

    public TestSession(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 25;
        // From API 25 the platform-backed wrapper is used; older versions get the fallback, which
        // takes the same three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.delegate = new InputContentInfoWrapper(contentUri, description, linkUri);
        }else
            this.delegate = new InputContentFallback(contentUri, description, linkUri, 11);
    }

    public TestSession(ContentInfo wrapped) {
        kind = 16;
        // getClass() throws NullPointerException on a null argument, so a missing ContentInfo
        // fails here instead of at first use.
        wrapped.getClass();
        this.delegate = wrapped;
    }

    public TestSession(Database db){
        kind = 23;
        delegate = db.ispInfoDao();
    }

    /**
     * Index 1 gives hourly slots from today's midnight through the current hour; at 14:30 that is
     * 15 slots labelled 12 AM to 02 PM, the last running 14:00 to 15:00. Index 2 gives 7 whole-day
     * ranges and index 3 gives 31, both ending yesterday. Any other index returns an empty list.
     */
    public static ArrayList buildTimeRanges(int timeRangeIndex) {
        ArrayList<TrafficPeriod> timeRanges = new ArrayList<>();
        if(1 == timeRangeIndex){
            LocalDateTime currentDateTime = LocalDateTime.now();
            LocalDateTime todayMidnight = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
            while (!todayMidnight.isAfter(currentDateTime)) {
                TrafficPeriod range = new TrafficPeriod();
                range.name = todayMidnight.format(DateTimeFormatter.ofPattern("hh a", Locale.getDefault()));
                range.label = todayMidnight.format(DateTimeFormatter.ofPattern("hh a", Locale.getDefault()));
                range.startMillis = ZonedDateTime.of(todayMidnight, ZoneId.systemDefault()).toInstant().toEpochMilli();
                todayMidnight = todayMidnight.plusHours(1);
                // The end is taken after the hour is advanced, so each slot ends exactly where the
                // next one begins.
                range.endMillis = ZonedDateTime.of(todayMidnight, ZoneId.systemDefault()).toInstant().toEpochMilli();
                timeRanges.add(range);
            }


        } else if(2 == timeRangeIndex){
            LocalDateTime currentDateTime = LocalDateTime.now().minusDays(1);
            // The start keeps the time of day, but the loop bound uses that same time, so the
            // count depends only on the day offset: days -7 through -1 give 7 iterations.
            LocalDateTime todayMidnight = currentDateTime.minusDays(6);

            while (!todayMidnight.isAfter(currentDateTime)) {
                TrafficPeriod range = new TrafficPeriod();
                // The name is the English enum constant, such as MONDAY, whatever the locale,
                // while the label is the locale's short day name.
                range.name = todayMidnight.getDayOfWeek().toString();
                range.label = todayMidnight.format(DateTimeFormatter.ofPattern("EE", Locale.getDefault()));
                range.startMillis = ZonedDateTime.of(LocalDateTime.of(todayMidnight.toLocalDate(), LocalTime.MIN), ZoneId.systemDefault()).toInstant().toEpochMilli();
                // LocalTime.MAX converts to x.999 milliseconds, so consecutive day ranges do not
                // overlap.
                range.endMillis = ZonedDateTime.of(LocalDateTime.of(todayMidnight.toLocalDate(), LocalTime.MAX), ZoneId.systemDefault()).toInstant().toEpochMilli();
                todayMidnight = todayMidnight.plusDays(1);
                timeRanges.add(range);
            }

        } else if(3 == timeRangeIndex){
            LocalDateTime currentDateTime = LocalDateTime.now().minusDays(1);
            LocalDateTime todayMidnight = currentDateTime.minusDays(30);

            while (!todayMidnight.isAfter(currentDateTime)) {
                TrafficPeriod range = new TrafficPeriod();
                range.name = todayMidnight.format(DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault()));
                range.label = todayMidnight.format(DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault()));
                range.startMillis = ZonedDateTime.of(LocalDateTime.of(todayMidnight.toLocalDate(), LocalTime.MIN), ZoneId.systemDefault()).toInstant().toEpochMilli();
                range.endMillis = ZonedDateTime.of(LocalDateTime.of(todayMidnight.toLocalDate(), LocalTime.MAX), ZoneId.systemDefault()).toInstant().toEpochMilli();
                todayMidnight = todayMidnight.plusDays(1);
                timeRanges.add(range);
            }
        }
        return timeRanges;
    }

    @Override
    public ReceivedContent build() {
        // The built ContentInfo is wrapped in a new kind-16 instance, so the result answers
        // getClip, getSource and getFlags.
        return new ReceivedContent(new TestSession(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void setLinkUri(Uri informationUri) {
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) delegate, informationUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) delegate, extras);
    }

    /**
     * Writes the interface token, then a 1 marker followed by the parcelled payload, or a 0 marker
     * for a null payload. It sends this as a one-way first-call transaction and reads no reply.
     * The task is completed with null only after the send returns.
     */
    @Override
    public void accept(Object clientArg, Object sourceArg) {
        try {
            TelemetryServiceClient client = (TelemetryServiceClient) clientArg;
            TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>) sourceArg;
            TelemetryServiceProxy iTelemetryService = (TelemetryServiceProxy) client.getService();
            TelemetryPayload request = (TelemetryPayload) delegate;
            Parcel _data = Parcel.obtain();
            Parcel _reply = null;
            _data.writeInterfaceToken(iTelemetryService.descriptor);
            if ((request != null)) {
                _data.writeInt(1);
                request.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            try {
                iTelemetryService.remote.transact(
                        android.os.IBinder.FIRST_CALL_TRANSACTION, _data, _reply,
                        android.os.IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally so the parcel is returned even when transact throws.
                _data.recycle();
            }
            taskCompletionSource.setResult(null);

        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged out of the callback; the
            // completion source then receives no result.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getFlags(){
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public DatabaseConnection open(String databaseName) {
        // The database name is not used; each call wraps the helper's writable database in a new
        // connection.
        return new OpenHelperConnection(((OpenHelper) delegate).getWritableDatabase());
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) delegate, flags);
    }

    // Stores new insets on the layout, updates status bar drawing and requests a relayout.
    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        InsetsImpl impl = insets.impl;
        coordinator.InsetsLayout layout = (coordinator.InsetsLayout) delegate;
        // Equal insets skip the whole update, including the relayout.
        if (!Objects.equals(layout.lastInsets, insets)) {
            layout.lastInsets = insets;
            boolean drawStatusBar = insets.topInset() > 0;
            layout.drawStatusBarBackground = drawStatusBar;
            // setWillNotDraw(true) lets the layout skip drawing when it has neither a status bar
            // background nor a background drawable.
            layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    // Only children that fit system windows and have a behavior receive the
                    // insets.
                    if (child.getFitsSystemWindows()
                            && ((ChildParams) child.getLayoutParams()).behavior != null) {
                        // Each behavior gets the insets left by the one before, until they are
                        // consumed.
                        insets = new WindowInsetsState(((ChildParams) child.getLayoutParams()).behavior
                                .onApplyWindowInsets(layout, child, insets.insets));
                        if (insets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            layout.requestLayout();
        }
        // Returns what the last behavior left, or the input unchanged when nothing was dispatched.
        return insets;
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared. The method
     * never returns normally; the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw(T) thrown;
    }

    @Override
    public Object get() {

        // Kind 5 builds a fresh backend context from the provided context and two new clock
        // sources. Every other kind treats delegate as an InstanceProvider and wraps its
        // dependency, so each call returns a new object.
        switch (kind){
            case 5:
                Context context = (Context) ((ContextProvider) delegate).context;
                ClockSource wallTime = new ClockSource(5);
                ClockSource monotonicTime = new ClockSource(4);

                return new BackendContext(context, wallTime, monotonicTime);
            default:
                Dependency dependency = (Dependency) ((InstanceProvider)this.delegate).get();
                return new DependencyWrapper(dependency);
        }

    }

    /**
     * Does blocking network and database work, so Android forbids calling it on the main thread.
     * It returns an empty-field IspInfo when the IP can't be read, the cached row when one exists,
     * and a freshly fetched entry otherwise. Its name is empty when the IP is known but the
     * organization lookup fails or comes back blank.
     * Both services' URLs are settings ("ip_echo_url", "isp_lookup_url"); plain http is allowed so
     * a local server can answer.
     */
    public IspInfo fetchIpInfo(Context context) {
        // Requires the nested shape built by the default branch of the Application constructor.
        IspInfoDao ispInfoDao = (IspInfoDao) ((TestSession)delegate).delegate;
        SharedPreferences settings = (SharedPreferences) PreferencesHolder.getInstance(context).obj;
        String ipAddress;
        try {
            // Create a URL object
            URL url = new URL(settings.getString("ip_echo_url", "https://api.ipify.org"));
            // Open a connection to the URL
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Set the request method to GET
            connection.setRequestMethod("GET");
            // Get the response stream
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            // Read the response and extract the IP address
            ipAddress = reader.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            ipAddress = null; // In case of an error, set IP address to null
        }

        IspInfo ispInfo = new IspInfo();
        // These empty fields are what is returned when the IP read fails or yields a blank line.
        ispInfo.ipAddress = ""; ispInfo.ispName="";

        if (!TextUtils.isEmpty(ipAddress)) {
            // Looks up a cached row by IP inside a transaction; the result is null when no row
            // exists.
            ispInfo = (IspInfo) Transactions.perform(ispInfoDao.database, true, false, new IspInfoQuery(ipAddress, 0));

            if(ispInfo == null){
                try {
                    // The IP and "/org" are appended directly to the base setting, so the base
                    // must end with a path separator.
                    URL ispUrl = new URL(settings.getString("isp_lookup_url", "https://ipapi.co/") + ipAddress + "/org");
                    HttpURLConnection connection = (HttpURLConnection) ispUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Accept", "*/*");
                    connection.setRequestProperty("Accept-Language", "en-US");
                    connection.setRequestProperty("Connection", "close");

                    // Set the request method to GET
                    connection.setRequestMethod("GET");
                    // Get the response stream
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                    String line; StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, so a multi-line reply
                        // collapses into one string.
                        sb.append(line.trim());
                    }

                    String ispName = sb.toString();

                    if (!TextUtils.isEmpty(ispName)) {
                        ispInfo = new IspInfo();
                        ispInfo.ipAddress = ipAddress;
                        ispInfo.ispName = ispName;

                        // Only non-blank names are stored, so a failed or blank lookup is tried
                        // again on the next call.
                        Transactions.perform(ispInfoDao.database, false, true, new IspInfoInsert(ispInfoDao, 0, ispInfo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when there is no cached row and the lookup failed or came back blank; the IP
            // is returned with an empty name and nothing is stored.
            if (ispInfo == null) {
                ispInfo = new IspInfo();
                ispInfo.ipAddress = ipAddress;
                ispInfo.ispName = "";
            }
        }
        return ispInfo;
    }

    /**
     * Requires the default-kind HashSet delegate. The result is an unmodifiable view of that same
     * set, so later changes to it show through.
     */
    public Set snapshot(){
        HashSet hashSet = (HashSet)delegate;
        synchronized (hashSet) {
            return Collections.unmodifiableSet(hashSet);
        }
    }

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId){
        // Returns null for every virtual view id.
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus){
        return null;
    }

    public void applyThemeAttributes(){
        // Resolves the activity's theme attributes, then applies the override theme if one is set
        TypedValue typedValue = new TypedValue();
        // The delegate must be the activity; each resolveAttribute call writes into the same
        // TypedValue.
        Resources.Theme theme = ((MainActivity)delegate).getTheme();
        theme.resolveAttribute(2130969998, typedValue, true);
        if (theme.resolveAttribute(2130969996, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(2130969657, typedValue, true);

        applyTheme(theme, typedValue);

    }

    public void applyTheme(Resources.Theme theme, TypedValue typedValue) {
        // Override the theme if a new theme is specified
        boolean newTheme = theme.resolveAttribute(2130969538, typedValue, true);
        if (newTheme) {
            // If a new theme is specified, apply it
            int customThemeResId = typedValue.resourceId;
            // Android treats resource id 0 as no resource, so an attribute that resolves without a
            // resource reference leaves the theme unchanged.
            if (customThemeResId != 0) {
                ((MainActivity)delegate).setTheme(customThemeResId);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked first, so a task that holds one always resumes with a failure,
        // never a cancel. With no exception, a cancelled task cancels the continuation and any
        // other task resumes it with the result.
        PendingContinuation continuation = (PendingContinuation) delegate;
        Exception e = task.getException();
        if (e == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resume(task.getResult());
            }
        } else {
            continuation.resume(Helpers.failure(e));
        }

    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public String toString() {
        // Kind 16 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind
        // uses Object.toString.
        switch (kind) {
            case 16:
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
            default:
                return super.toString();
        }
    }
}
