/*
 * One callback object serves several main-screen hooks: rating feedback, a permission result,
 * feedback email and ad SDK start-up. Each method works through the stored activity, and only the
 * rating handler reads kind, where both branches show the same thanks toast. When the ad SDK
 * reports ready, the banner view is built unless the ad-free preference is set, and the
 * interstitial is then requested either way. The feedback path builds a mailto intent and opens a
 * chooser only when some app can handle it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import app.speedtest.BannerAdManager;
import app.speedtest.NetworkUtils;
import billing.MiscHelper;
import app.telemetry.PreferencesHolder;
import rating.RateDialogCallback;
import rating.RateDialogListener;
import theme.ThemeColors;

public final class MainActivityListener implements RateDialogCallback,
        AppLovinSdk.SdkInitializationListener,
        ActivityResultCallback,
        RateDialogListener {
    /**
     * Variant selector, read only by onRatingChanged.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(float rating) {
        int kind = this.kind;
        Context activity = this.activity;
        switch (kind) {
            case 0: {
                // The threshold is strict: 3.5 or 4.0 thanks the user, while exactly 3.0 and below
                // show no toast.
                if (rating > 3.0F) {
                    String string = activity.getString(R.string.rating_thanks);
                    Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                } else {
                    activity.getClass();
                }

                return;
            }

            default: {
                if (rating > 3.0F) {
                    String string = activity.getString(R.string.rating_thanks);
                    Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                }

                return;
            }
        }
    }


    @Override
    public void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        MainActivity activity = this.activity;
        // The alarm is scheduled without reading the granted flag, so it runs on both outcomes of
        // the request.
        activity.scheduleNetworkAlarm();
    }

    public void runOnMainThread() {
        MainActivity activity = this.activity;
        // Posts task variant 1 to the UI thread, so this can be called from any thread.
        activity.runOnUiThread(new MainActivityTask(activity, 1));
    }

    @Override
    public void sendFeedbackEmail(String feedback) {

        Context activity = this.activity;
        activity.getClass();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // An empty mailto URI with ACTION_SENDTO narrows the handlers to email apps; the address
        // itself goes in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));

        // The version label heads the body, and a blank line separates it from the user's text.
        String message = "App Version: " + NetworkUtils.getAppVersionLabel(activity) + "\n\n" + feedback;
        intent.putExtra(Intent.EXTRA_TEXT, message);

        // With no matching handler the method returns quietly, with no message to the user.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, activity.getString(R.string.send_feedback_title));
            activity.startActivity(chooser);
        }

    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        BannerAdManager banner = BannerAdManager.getInstance();
        MainActivity activity = this.activity;

        // The banner is only built while the ad-free preference is off
        if (!PreferencesHolder.getInstance(activity).isInAppDone()) {

            banner.adView = new MaxAdView("YOUR_AD_UNIT_ID", activity);
            banner.adView.setPlacement("Bottom Banner");

            // Set width/height
            int widthDp = -1; // MATCH_PARENT
            MaxAdFormat banner1 = MaxAdFormat.BANNER;
            AppLovinSdkUtils.Size adaptiveSize = banner1.getAdaptiveSize(activity);

            int heightDp = adaptiveSize.getHeight();
            // The adaptive banner height comes in dp and is converted to pixels, because layout
            // params take pixels.
            int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthDp, heightPx);
            banner.adView.setLayoutParams(params);

            MaxAdView adView = banner.adView;
            ThemeColors instance = ThemeColors.getInstance();
            instance.getClass();

            // The banner background takes the theme's bgColor attribute so it blends with the
            // screen.
            adView.setBackgroundColor(ThemeColors.resolveColor(activity, R.attr.bgColor));

            banner.adView.setExtraParameter("adaptive_banner", "true");
        }
        // Runs outside the preference check, so the interstitial request happens whether or not
        // the banner was built.
        MiscHelper.getInstance().showInterstitialAd(activity);
    }
}
