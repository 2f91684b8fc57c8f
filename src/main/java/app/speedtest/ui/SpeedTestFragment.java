/*
 * Controls the speed-test screen: it binds the inflated layout, observes the two view models'
 * LiveData, and moves the views between the idle ripple, the running test and the results panels
 * by setting visibility and playing preloaded animations. Steps chain through
 * PanelAnimationListener: startTest fades out the ripple, whose end shows the test frame, and
 * animateUploadPanel(false) fades the frame, whose end slides in the details panel, whose end
 * fills the info rows. onCreateView must set binding and onViewCreated must load the animations
 * before any other method runs.
 */
package app.speedtest.ui;

import app.widget.TaskRunnable;

import callbacks.Callback;

import util.version.TestSession;

import theme.ThemeColors;

import model.SpeedResult;

import model.SpeedSampler;

import app.telemetry.PreferencesHolder;

import databinding.SpeedTestBinding;

import app.viewmodel.ViewModelTask;

import app.viewmodel.HistoryViewModel;

import app.viewmodel.SpeedTestViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.speedtest.SpeedTestController;

import app.speedtest.SpeedTestListener;

import nativeads.NativeAdHolder;

import net.measurementlab.ndt7.android.TestType;

import app.speedtest.NetworkUtils;

import app.ui.BaseActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.ViewPagerDisableSwipe;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.gauge.SpeedometerCustom;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.button.MaterialButton;

import views.ViewFinder;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Drives the speed test screen by toggling view visibility and animation listeners.
 */
public class SpeedTestFragment extends MainFragment {

    public final Handler handler = new Handler();
    /**
     * Every Animation field stays null until onViewCreated loads it; downloadPanelIn and
     * downloadPanelOut play only on the details panel.
     */
    public Animation downloadPanelIn;

    public Animation downloadPanelOut;
    /**
     * Played on the start ripple by startTest; its kind 3 listener hides the ripple and shows the
     * test frame when it ends.
     */
    public Animation rippleFadeOut;
    /**
     * Registered in the constructor with a ResultObserver of kind 9; because the field is final,
     * it can be assigned only there.
     */
    public final ActivityResultLauncher activityLauncher;

    /**
     * Read by updateInfoRows and animateStatusPanels; while it is empty the client IP card is left
     * hidden, and the IP row is also hidden for the values Unavailable, Unknown and null in any
     * letter case.
     */
    public String clientIp = "";
    /**
     * Only emptiness is checked here, with no placeholder words: any non-empty name is shown in
     * the server row and on the server card.
     */
    public String serverName = "";
    public final SpeedSampler speedSampler = new SpeedSampler();
    /**
     * The history hint in the options menu is visible only while this is true and the
     * history_opened preference is false.
     */
    public boolean historyHintShown = false;
    /**
     * A new holder replaces the old one every time onViewCreated runs.
     */
    public NativeAdHolder sessionStore;
    /**
     * Set only by onCreateView; every other method dereferences it directly, so calling them
     * before the view exists throws NullPointerException.
     */
    public SpeedTestBinding binding;
    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment, and
     * the same instances are returned when the view is recreated while the fragment lives.
     */
    public SpeedTestViewModel speedTestViewModel;
    /**
     * The speedButton pair plays on the speed button and the historyButton pair on the history
     * button; the statusPanel pair plays on the client IP card and the uploadPanel pair on the
     * server card.
     */
    public Animation speedButtonIn;
    public Animation speedButtonOut;
    public Animation historyButtonIn;
    public Animation historyButtonOut;
    public HistoryViewModel historyViewModel;
    public Animation statusPanelIn;
    public Animation statusPanelOut;
    public Animation uploadPanelIn;
    public Animation uploadPanelOut;
    /**
     * Fade played on the test frame by animateUploadPanel(false); its kind 2 listener makes the
     * frame INVISIBLE and then slides the details panel in.
     */
    public Animation resultsFadeOut;

    /**
     * The fragment's field `mState` holds its lifecycle state. Registration fails once
     * `mState > 1`; when `mState >= 0` it is registered right away, otherwise it is queued in
     * mOnPreAttachedListeners to run later.
     */
    public SpeedTestFragment() {
        // Registers the activity result launcher; only allowed before the fragment is created.
        ResultObserver resultObserver = new ResultObserver(this, 9);
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultObserver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers this fragment with the activity whenever onResume runs, so the activity can
        // call back into the current instance.
        this.activity.speedFragment = this;
        // Unlike setResultsVisible, this does not check the pager's current page, so returning to
        // the screen with results shown always passes true to updateToolbar.
        if (this.binding.resultsLayout.getVisibility() == View.VISIBLE) {
            this.activity.updateToolbar("", true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BaseActivity baseActivity = this.activity;
        // The title goes on the activity's shared title view, so each time this fragment's view is
        // created it sets that text again.
        String title = getString(R.string.title_speed_test);
        ((AppCompatTextView) baseActivity.binding.title).setText(title);
        // The flag guard makes the options-menu invalidation happen only once, and only when
        // isAdded() is true and isHidden() is false.
        setHasOptionsMenu(true);
        MainActivity mainActivity = this.activity;
        // The same in and out resources are loaded once per view rather than shared, because
        // setAnimationListener replaces the listener on an Animation object and each view's end
        // action differs.
        this.resultsFadeOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_fade_out);
        this.rippleFadeOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_ripple_out);
        this.downloadPanelIn = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_in);
        this.downloadPanelOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_out);
        this.speedButtonIn = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_in);
        this.speedButtonOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_out);
        this.historyButtonIn = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_in);
        this.historyButtonOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_out);
        this.statusPanelIn = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_in);
        this.statusPanelOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_out);
        this.uploadPanelIn = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_in);
        this.uploadPanelOut = AnimationUtils.loadAnimation(mainActivity, R.anim.speed_panel_out);
        this.binding.clientIpCard.setVisibility(View.GONE);
        this.binding.serverCard.setVisibility(View.GONE);
        this.speedTestViewModel = new ViewModelProvider(this).get(SpeedTestViewModel.class);
        this.historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // Observers are tied to getViewLifecycleOwner(), so they stop delivering once that owner's
        // lifecycle ends. Each ResultObserver kind number selects which LiveData it handles.
        this.speedTestViewModel.serverLocationLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
        this.speedTestViewModel.firstMeasurementLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        this.speedTestViewModel.progressLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 2));
        this.speedTestViewModel.downloadDoneLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 3));
        this.speedTestViewModel.uploadDoneLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 4));
        this.speedTestViewModel.finishedLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 5));
        this.speedTestViewModel.failedLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
        this.speedTestViewModel.ispLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 7));
        this.historyViewModel.hasHistoryLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 8));
        // Lays out the idle state: the ripple is visible and pulsing, and every test and info
        // panel is hidden.
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.gaugeImage.setVisibility(View.VISIBLE);
        this.binding.testFrame.setVisibility(View.GONE);
        this.binding.detailsScroll.setVisibility(View.GONE);
        this.binding.speedometer.setVisibility(View.GONE);
        this.binding.infoCard.setVisibility(View.GONE);
        this.binding.startRipple.setVisibility(View.VISIBLE);
        this.binding.clientIpCard.setVisibility(View.GONE);
        this.binding.serverCard.setVisibility(View.GONE);
        this.binding.startRipple.startRippleAnimation();
        // Sets the gauge maximum to 100 before any sample arrives.
        this.binding.speedometer.setMaxSpeed(100.0f);
        // This is the non-animated reset: resultsLayout is hidden at once, and because
        // showIdleState clears results and info rows, the gauge image ends GONE despite the
        // VISIBLE set above.
        showIdleState(false);
        // ButtonClickListener kinds 0 to 2 are given to the ripple, the speed button and the
        // history button in that order.
        this.binding.startRipple.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.speedButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.binding.historyButton.setOnClickListener(new ButtonClickListener(this, 2));
        // Must follow the historyViewModel assignment above, since loadHistoryIfNeeded hands that
        // field to a background task.
        loadHistoryIfNeeded();
        this.sessionStore = new NativeAdHolder();
    }

    public final void resetUi() {
        // Acts only while results are shown, forcing each view back to the idle ripple without
        // animation; otherwise the screen is left as it is.
        if (this.binding.resultsLayout.getVisibility() == View.VISIBLE) {
            setResultsVisible(false);
            updateInfoRows(false);
            clearResults();
            // Running animations are cleared before visibility is forced, so the views go straight
            // to the idle layout.
            this.binding.testFrame.clearAnimation();
            this.binding.detailsScroll.clearAnimation();
            this.binding.serverCard.clearAnimation();
            this.binding.clientIpCard.clearAnimation();
            this.binding.testFrame.setVisibility(View.GONE);
            this.binding.detailsScroll.setVisibility(View.GONE);
            this.binding.speedometer.setVisibility(View.GONE);
            this.binding.clientIpCard.setVisibility(View.GONE);
            this.binding.serverCard.setVisibility(View.GONE);
            this.binding.startRipple.setVisibility(View.VISIBLE);
            this.binding.startRipple.startRippleAnimation();
            this.binding.infoCard.setVisibility(View.GONE);
            this.binding.loadingView.setVisibility(View.GONE);
            // Set last because clearResults and updateInfoRows(false) above both hide the gauge
            // image, so this line decides its final state.
            this.binding.gaugeImage.setVisibility(View.VISIBLE);
        }
    }

    public final void loadHistoryIfNeeded() {
        // Once the history_opened preference is true, nothing is loaded; otherwise each call
        // starts a new thread for ViewModelTask kind 1, with no check for one already running.
        if (((SharedPreferences) PreferencesHolder.getInstance(this.activity).obj).getBoolean("history_opened", false)) {
            return;
        }
        HistoryViewModel historyViewModel = this.historyViewModel;
        new Thread(new ViewModelTask(historyViewModel, 1)).start();
    }

    public final void startTest() {
        // Trace: showIdleState leaves testFrame INVISIBLE, and the ripple fade then ends in kind
        // 3, which hides the ripple and calls animateUploadPanel(true), turning INVISIBLE into
        // VISIBLE.
        showIdleState(false);
        this.binding.startRipple.stopRippleAnimation();
        this.rippleFadeOut.setAnimationListener(new PanelAnimationListener(this, 3));
        this.binding.startRipple.startAnimation(this.rippleFadeOut);
        SpeedTestViewModel speedTestViewModel = this.speedTestViewModel;
        // The view-model task starts on a new thread right away, without waiting for the ripple
        // fade to end.
        new Thread(new TaskRunnable(9, speedTestViewModel)).start();
    }

    /**
     * animated picks how the results panel goes: true plays the cards and buttons out and hides
     * resultsLayout when the speed button's slide ends, and false hides it at once.
     */
    public final void showIdleState(boolean animated) {
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.gaugeImage.setVisibility(View.VISIBLE);
        this.binding.infoCard.setVisibility(View.GONE);
        clearResults();
        updateInfoRows(false);
        // Returns without action unless the details panel is VISIBLE, so when it is GONE, as after
        // onViewCreated, nothing plays.
        animateDownloadPanel(false);
        // INVISIBLE is the one state from which animateUploadPanel(true) shows the frame, so this
        // line sets up the next test.
        this.binding.testFrame.setVisibility(View.INVISIBLE);
        if (animated) {
            animateStatusPanels(false);
        } else {
            setResultsVisible(false);
        }
    }

    /**
     * Puts placeholder dashes in the value fields and leaves both unit texts empty; the
     * speedometer value is not touched here.
     */
    public final void clearResults() {
        this.binding.downloadUnit.setText("-");
        this.binding.downloadUnit.setText("");
        this.binding.downloadValue.setText("-");
        this.binding.pingValue.setText("-ms");
        this.binding.uploadUnit.setText("");
        this.binding.uploadValue.setText("-");
        this.binding.packetLossText.setText("-%");
        // The gauge image and both info rows are hidden here too, so callers that want the gauge
        // visible must show it afterwards, as resetUi does.
        this.binding.gaugeImage.setVisibility(View.GONE);
        this.binding.clientIpText.setVisibility(View.GONE);
        this.binding.serverText.setVisibility(View.GONE);
    }

    public final void showResult(SpeedResult speedResult) {
        // Example: a latency of 23.6 gives "24ms" and a packetLoss of 1.234 gives "1.23%", and the
        // default locale can change the separator, as in "1,23%". Both fields must be float or
        // double, because %f throws IllegalFormatConversionException on other types.
        this.binding.pingValue.setText(String.format(Locale.getDefault(), "%.0fms", speedResult.latency));
        this.binding.packetLossText.setText(String.format(Locale.getDefault(), "%.2f", speedResult.packetLoss) + "%");
        // Drops the gauge to zero once the final values are shown.
        this.binding.speedometer.setSpeed(0.0f, 0L);
    }

    public final void updateSpeedColor(boolean active) {
        // true picks the colorUpload theme attribute and false picks colorDownload; the kind 0
        // animation end always passes false.
        if (active) {
            this.binding.speedometer.setSpeedColor(ThemeColors.getInstance().resolveColor(this.activity, R.attr.colorUpload));
        } else {
            this.binding.speedometer.setSpeedColor(ThemeColors.getInstance().resolveColor(this.activity, R.attr.colorDownload));
        }
    }

    public final void animateStatusPanels(boolean show) {
        // On show, resultsLayout and both buttons become visible at once, and each card becomes
        // visible only when its string is non-empty.
        if (show) {
            setResultsVisible(true);
            this.binding.speedButton.setVisibility(View.VISIBLE);
            this.binding.historyButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.serverName)) {
                this.binding.serverCard.setVisibility(View.VISIBLE);
                this.binding.serverCard.startAnimation(this.uploadPanelIn);
            }
            if (!TextUtils.isEmpty(this.clientIp)) {
                this.binding.clientIpCard.setVisibility(View.VISIBLE);
                this.binding.clientIpCard.startAnimation(this.statusPanelIn);
            }
            this.binding.speedButton.startAnimation(this.speedButtonIn);
            this.binding.historyButton.startAnimation(this.historyButtonIn);
            return;
        }
        // On hide, each card animates out only if it is currently VISIBLE, and its kind 4 or 5
        // listener sets it GONE at the end; the two buttons always animate out.
        if (this.binding.serverCard.getVisibility() == View.VISIBLE) {
            this.uploadPanelOut.setAnimationListener(new PanelAnimationListener(this, 4));
            this.binding.serverCard.startAnimation(this.uploadPanelOut);
        }
        if (this.binding.clientIpCard.getVisibility() == View.VISIBLE) {
            this.statusPanelOut.setAnimationListener(new PanelAnimationListener(this, 5));
            this.binding.clientIpCard.startAnimation(this.statusPanelOut);
        }
        this.historyButtonOut.setAnimationListener(new PanelAnimationListener(this, 6));
        // Kind 7 falls to the default branch, which hides the speed button and then resultsLayout,
        // so the results panel stays until that slide finishes.
        this.speedButtonOut.setAnimationListener(new PanelAnimationListener(this, 7));
        this.binding.historyButton.startAnimation(this.historyButtonOut);
        this.binding.speedButton.startAnimation(this.speedButtonOut);
    }

    public final void animateUploadPanel(boolean show) {
        if (show) {
            // Shows the frame only from INVISIBLE, with no animation; a GONE or already VISIBLE
            // frame is left unchanged.
            if (this.binding.testFrame.getVisibility() != View.INVISIBLE) {
                return;
            }
            this.binding.testFrame.setVisibility(View.VISIBLE);
            return;
        }
        // Hides the frame only from VISIBLE; the kind 2 end sets INVISIBLE rather than GONE, so a
        // later show call can work, and then slides the details panel in.
        if (this.binding.testFrame.getVisibility() != View.VISIBLE) {
            return;
        }
        this.resultsFadeOut.setAnimationListener(new PanelAnimationListener(this, 2));
        this.binding.testFrame.startAnimation(this.resultsFadeOut);
    }

    public final void setResultsVisible(boolean visible) {
        if (visible) {
            this.binding.resultsLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.resultsLayout.setVisibility(View.GONE);
        }
        // The toolbar follows results visibility only while the pager shows its first page, item
        // 0.
        if (((ViewPagerDisableSwipe) this.activity.mainBinding.viewPager).getCurrentItem() == 0) {
            this.activity.updateToolbar("", visible);
        }
    }

    public final void updateInfoRows(boolean show) {
        if (show) {
            String ip = this.clientIp;
            // Example: clientIp "NULL", "unknown" or an empty string hides the row, and any other
            // text shows it.
            if (TextUtils.isEmpty(ip) || "Unavailable".equalsIgnoreCase(ip) || "Unknown".equalsIgnoreCase(ip) || "null".equalsIgnoreCase(ip)) {
                this.binding.clientIpText.setVisibility(View.GONE);
            } else {
                this.binding.clientIpText.setVisibility(View.VISIBLE);
                this.binding.clientIpText.setText(this.clientIp);
                // The detail text comes from a format resource with the IP as argument, while the
                // short row shows the raw string.
                this.binding.clientIpDetailText.setText(getResources().getString(R.string.speed_provider_format, this.clientIp));
                // The icon on both IP texts follows the current connection: the Wi-Fi drawable
                // when NetworkUtils.isWifiConnected returns true, and the mobile drawable
                // otherwise.
                if (NetworkUtils.isWifiConnected(this.activity)) {
                    this.binding.clientIpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connection_wifi, 0, 0, 0);
                    this.binding.clientIpDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connection_wifi, 0, 0, 0);
                } else {
                    this.binding.clientIpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile, 0, 0, 0);
                    this.binding.clientIpDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile, 0, 0, 0);
                }
            }
            if (!TextUtils.isEmpty(this.serverName)) {
                this.binding.serverText.setText(this.serverName);
                this.binding.serverText.setVisibility(View.VISIBLE);
                this.binding.serverDetailText.setText(String.format(getString(R.string.speed_server_format), this.serverName));
            } else {
                this.binding.serverText.setVisibility(View.GONE);
            }
        } else {
            this.binding.serverText.setVisibility(View.GONE);
            // Hide only changes visibility and leaves the text and icons in place for the next
            // show.
            this.binding.clientIpText.setVisibility(View.GONE);
        }
        // This works separately from the text rows: show reveals the speedometer and gauge image,
        // and hide also resets the speedometer to 0 so the next reveal starts from zero.
        if (show) {
            this.binding.speedometer.setVisibility(View.VISIBLE);
            this.binding.gaugeImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.speedometer.setVisibility(View.GONE);
            this.binding.speedometer.setSpeedAt(0.0f);
            this.binding.gaugeImage.setVisibility(View.GONE);
        }
    }

    public final void animateDownloadPanel(boolean show) {
        if (show) {
            // Slides in only from GONE; an INVISIBLE or VISIBLE panel returns at once.
            if (this.binding.detailsScroll.getVisibility() != View.GONE) {
                return;
            }
            this.downloadPanelIn.setAnimationListener(new PanelAnimationListener(this, 0));
            // VISIBLE is set before startAnimation so the panel is drawn while it slides; the kind
            // 0 end then sets the download colour and fills the info rows.
            this.binding.detailsScroll.setVisibility(View.VISIBLE);
            this.binding.detailsScroll.startAnimation(this.downloadPanelIn);
            return;
        }
        // Slides out only from VISIBLE; the kind 1 end sets GONE and then posts task 28 after 100
        // ms.
        if (this.binding.detailsScroll.getVisibility() != View.VISIBLE) {
            return;
        }
        this.downloadPanelOut.setAnimationListener(new PanelAnimationListener(this, 1));
        this.binding.detailsScroll.startAnimation(this.downloadPanelOut);
    }

    public final void startSpeedTest() {
        // Must run after onViewCreated because it reads speedTestViewModel; the controller is
        // reached through the view model's controllerRepository session.
        SpeedTestViewModel speedTestViewModel = this.speedTestViewModel;
        TestSession session = speedTestViewModel.controllerRepository;
        // Callback kind 10 wraps the view model and becomes the controller's listener.
        Callback callback = new Callback(10, speedTestViewModel);
        // The cast throws ClassCastException if the session's delegate is some other type.
        SpeedTestController state = (SpeedTestController) session.delegate;
        // The listener, the test runner and the flags are reset on the shared controller before
        // starting, so a repeat run starts with running true and with uploadDone and
        // serverInfoSent false.
        state.listener = callback;
        SpeedTestListener runner = new SpeedTestListener(state);
        state.ndtTest = runner;
        state.running = true;
        state.uploadDone = false;
        state.serverInfoSent = false;
        // tryAcquire lets only one run start while the permit is held. A second call returns
        // without sending a request.
        // Queries the M-Lab locate service for the nearest ndt7 server before any measurement
        // is made.
        String locateUrl = ((SharedPreferences) PreferencesHolder.getInstance(this.activity).obj).getString("locate_url", "https://locate.measurementlab.net/v2/nearest/ndt/ndt7?client_name=ndt7-android&client_version=null");
        // Runs download and upload in one ndt7 session, using the URL from the locate_url
        // preference, or the built-in default when that preference is unset.
        runner.startTest(TestType.DOWNLOAD_AND_UPLOAD, locateUrl);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_speed_test, menu);
        // action_speed_history must be in menu_speed_test, or findItem returns null and
        // getActionView throws.
        View actionView = menu.findItem(R.id.action_speed_history).getActionView();
        // With no action view the method returns after inflating: no click listener is set and the
        // hint is not touched.
        if (actionView == null) {
            return;
        }
        // findViewById returns null if history_hint is absent from the action layout, and the
        // setVisibility calls below would then throw.
        ImageView imageView = (ImageView) actionView.findViewById(R.id.history_hint);
        // The action view gets ButtonClickListener kind 3, the one kind not given in
        // onViewCreated.
        actionView.setOnClickListener(new ButtonClickListener(this, 3));
        // The hint shows only when history_opened is false and historyHintShown is true; for
        // example, a stored true hides it whatever historyHintShown holds.
        if (((SharedPreferences) PreferencesHolder.getInstance(this.activity).obj).getBoolean("history_opened", false) || !this.historyHintShown) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against viewGroup; the fragment attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_speed_test, null, false);
        // missingId always holds the ID being looked up, so the first null lookup stops the chain
        // and the exception names that view; for example, a missing server_card reports
        // server_card.
        int missingId = R.id.restart_button;
        MaterialButton restartButton = (MaterialButton) ViewFinder.findChildViewById(R.id.restart_button, view);
        if (restartButton != null) {
            missingId = R.id.share_button;
            MaterialButton shareButton = (MaterialButton) ViewFinder.findChildViewById(R.id.share_button, view);
            if (shareButton != null) {
                missingId = R.id.start_ripple;
                RipplePulseLayout startRipple = (RipplePulseLayout) ViewFinder.findChildViewById(R.id.start_ripple, view);
                if (startRipple != null) {
                    missingId = R.id.client_ip_card;
                    CardView clientIpCard = (CardView) ViewFinder.findChildViewById(R.id.client_ip_card, view);
                    if (clientIpCard != null) {
                        missingId = R.id.server_card;
                        CardView serverCard = (CardView) ViewFinder.findChildViewById(R.id.server_card, view);
                        if (serverCard != null) {
                            missingId = R.id.test_container;
                            // This view, connecting_progress and info_text must exist, but they
                            // are not passed to the binding.
                            if ((FrameLayout) ViewFinder.findChildViewById(R.id.test_container, view) != null) {
                                missingId = R.id.ad_frame;
                                FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.ad_frame, view);
                                if (adFrame != null) {
                                    missingId = R.id.gauge_image;
                                    ImageView gaugeImage = (ImageView) ViewFinder.findChildViewById(R.id.gauge_image, view);
                                    if (gaugeImage != null) {
                                        missingId = R.id.results_layout;
                                        LinearLayout resultsLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.results_layout, view);
                                        if (resultsLayout != null) {
                                            missingId = R.id.connecting_frame;
                                            LinearLayout connectingFrame = (LinearLayout) ViewFinder.findChildViewById(R.id.connecting_frame, view);
                                            if (connectingFrame != null) {
                                                missingId = R.id.details_scroll;
                                                ScrollView detailsScroll = (ScrollView) ViewFinder.findChildViewById(R.id.details_scroll, view);
                                                if (detailsScroll != null) {
                                                    missingId = R.id.info_card;
                                                    CardView infoCard = (CardView) ViewFinder.findChildViewById(R.id.info_card, view);
                                                    if (infoCard != null) {
                                                        missingId = R.id.connecting_progress;
                                                        if ((ProgressBar) ViewFinder.findChildViewById(R.id.connecting_progress, view) != null) {
                                                            missingId = R.id.progress_bar;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar, view);
                                                            if (progressBar != null) {
                                                                missingId = R.id.speed_gauge;
                                                                SpeedometerCustom speedGauge = (SpeedometerCustom) ViewFinder.findChildViewById(R.id.speed_gauge, view);
                                                                if (speedGauge != null) {
                                                                    missingId = R.id.tv_detail;
                                                                    TextView detailText = (TextView) ViewFinder.findChildViewById(R.id.tv_detail, view);
                                                                    if (detailText != null) {
                                                                        missingId = R.id.client_ip_text;
                                                                        TextView clientIpText = (TextView) ViewFinder.findChildViewById(R.id.client_ip_text, view);
                                                                        if (clientIpText != null) {
                                                                            missingId = R.id.tv_name;
                                                                            TextView nameText = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                                                                            if (nameText != null) {
                                                                                missingId = R.id.download_value;
                                                                                TextView downloadValue = (TextView) ViewFinder.findChildViewById(R.id.download_value, view);
                                                                                if (downloadValue != null) {
                                                                                    missingId = R.id.packet_loss_text;
                                                                                    TextView packetLossText = (TextView) ViewFinder.findChildViewById(R.id.packet_loss_text, view);
                                                                                    if (packetLossText != null) {
                                                                                        missingId = R.id.ping_value;
                                                                                        TextView pingValue = (TextView) ViewFinder.findChildViewById(R.id.ping_value, view);
                                                                                        if (pingValue != null) {
                                                                                            missingId = R.id.server_detail_text;
                                                                                            TextView serverDetailText = (TextView) ViewFinder.findChildViewById(R.id.server_detail_text, view);
                                                                                            if (serverDetailText != null) {
                                                                                                missingId = R.id.info_text;
                                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.info_text, view) != null) {
                                                                                                    missingId = R.id.server_text;
                                                                                                    TextView serverText = (TextView) ViewFinder.findChildViewById(R.id.server_text, view);
                                                                                                    if (serverText != null) {
                                                                                                        missingId = R.id.tv_upload_speed;
                                                                                                        TextView uploadSpeedText = (TextView) ViewFinder.findChildViewById(R.id.tv_upload_speed, view);
                                                                                                        if (uploadSpeedText != null) {
                                                                                                            missingId = R.id.upload_value;
                                                                                                            TextView uploadValue = (TextView) ViewFinder.findChildViewById(R.id.upload_value, view);
                                                                                                            if (uploadValue != null) {
                                                                                                                // Reached only when every lookup succeeded; the root
                                                                                                                // must be a RelativeLayout or the cast throws, and
                                                                                                                // this is the only place binding is assigned.
                                                                                                                this.binding = new SpeedTestBinding((RelativeLayout) view, restartButton, shareButton, startRipple, clientIpCard, serverCard, adFrame, gaugeImage, resultsLayout, connectingFrame, detailsScroll, infoCard, progressBar, speedGauge, detailText, clientIpText, nameText, downloadValue, packetLossText, pingValue, serverDetailText, serverText, uploadSpeedText, uploadValue);
                                                                                                                return view;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns missingId into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
