/*
 * Handles the speed screen's button clicks for a SpeedTestFragment, with the integer given at
 * construction choosing the action: start a test, restart it and offer a rating dialog, share the
 * result card as a JPEG with a text summary, or open the history screen. Every action reads and
 * drives state held by the owning fragment and its activity, such as the view binding, serverName
 * and historyHintShown. Each branch except history logs an analytics event at its end, whether or
 * not a test could actually start.
 */
package app.speedtest.ui;

import app.ui.MainActivityListener;
import app.ui.MessageDialog;

import app.speedtest.NetworkUtils;

import app.telemetry.PreferencesHolder;
import theme.ThemeColors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import rating.RateAppDialog;
import rating.RatingDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value opens
     * history.
     */
    public final int mode;
    public final SpeedTestFragment owner;

    public ButtonClickListener(SpeedTestFragment speedTestFragment, int i) {
        this.mode = i;
        this.owner = speedTestFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Without a connection no test starts and a message dialog says so, but the start
                // event below is still logged.
                if (NetworkUtils.isConnected(this.owner.activity)) {
                    this.owner.startTest();
                } else {
                    new MessageDialog(this.owner.activity, this.owner.getString(R.string.no_connection_message), 1).show();
                }
                this.owner.activity.logEvent("start_speed_test");
                return;
            case 1:
                if (NetworkUtils.isConnected(this.owner.activity)) {
                    // Puts the screen back to its idle state and runs the upload-panel animation
                    // before the new test is started.
                    this.owner.showIdleState(true);
                    this.owner.animateUploadPanel(true);
                    this.owner.startSpeedTest();

                    // The rating dialog is only built while the activity is not finishing. Its
                    // colors are resolved from the current theme attributes, so it follows
                    // whichever theme the activity was created with.
                    if (!this.owner.activity.isFinishing()) {
                        MainActivity mainActivity = this.owner.activity;
                        RatingDialogBuilder builder = new RatingDialogBuilder(mainActivity);
                        builder.threshold = 4.0f;
                        builder.sessions = 3;
                        builder.colorResId = R.color.rating_star_color;
                        builder.accentColor = ThemeColors.resolveColor(mainActivity, R.attr.colorAccent);
                        builder.iconColor = ThemeColors.resolveColor(mainActivity, R.attr.textColorTitle);
                        builder.message = mainActivity.getString(R.string.speed_rate_message);
                        builder.contentTint = ThemeColors.resolveColorList(mainActivity, R.attr.boxColor);
                        builder.buttonColor = ThemeColors.resolveColor(mainActivity, R.attr.bgColor);
                        builder.buttonTint = ThemeColors.resolveColorList(mainActivity, R.attr.bgColor);
                        builder.buttonText = mainActivity.getString(R.string.rate_button);
                        builder.feedbackListener = new MainActivityListener(mainActivity, 3);
                        builder.ratingListener = new MainActivityListener(mainActivity, 0);
                        new RateAppDialog(mainActivity, builder).show();
                    }
                } else {
                    new MessageDialog(this.owner.activity, this.owner.getString(R.string.no_connection_message), 1).show();
                }
                this.owner.activity.logEvent("restart_speed_test");
                return;
            case 2:
                String shareTitle = this.owner.getString(R.string.speed_share_title);
                Context context = this.owner.activity;
                String storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                String shareText = shareTitle + "\n" + storeLink;

                String shareMessage;
                // TextUtils.isEmpty treats null and "" alike, so a test with no resolved location
                // uses the format without a server. Each speed is its displayed number plus its
                // unit, for example "45.20" and "Mbps" give "45.20 Mbps". The store text follows
                // on the next lines.
                if (TextUtils.isEmpty(this.owner.serverName)) {
                    shareMessage = String.format(this.owner.getString(R.string.speed_share_format),
                                    this.owner.binding.downloadValue.getText().toString() + " " + this.owner.binding.downloadUnit.getText().toString(),
                                    this.owner.binding.uploadValue.getText().toString() + " " + this.owner.binding.uploadUnit.getText().toString(),
                                    this.owner.binding.pingValue.getText().toString()) +
                            "\n" +
                            shareText;
                } else {
                    shareMessage = String.format(this.owner.getString(R.string.speed_share_server_format),
                                    this.owner.serverName,
                                    this.owner.binding.downloadValue.getText().toString() + " " + this.owner.binding.downloadUnit.getText().toString(),
                                    this.owner.binding.uploadValue.getText().toString() + " " + this.owner.binding.uploadUnit.getText().toString(),
                                    this.owner.binding.pingValue.getText().toString()) +
                            "\n" +
                            shareText;
                }

                MainActivity activity = this.owner.activity;
                // Captures what the result card currently shows into a bitmap the size of the
                // view.
                View shareView = this.owner.binding.resultCard;

                Bitmap screenBitmap;
                // On API 28 and later the view is drawn straight onto a new ARGB_8888 canvas;
                // older versions first try the drawing cache.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    screenBitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
                    shareView.draw(new Canvas(screenBitmap));
                } else {
                    shareView.setDrawingCacheEnabled(true);
                    if (shareView.getDrawingCache() != null) {
                        // The cache contents are copied before the cache is switched off. If no
                        // cache could be built, the code falls back to drawing onto a new bitmap
                        // as on newer versions.
                        screenBitmap = Bitmap.createBitmap(shareView.getDrawingCache());
                        shareView.setDrawingCacheEnabled(false);
                    } else {
                        shareView.setDrawingCacheEnabled(false);
                        screenBitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
                        shareView.draw(new Canvas(screenBitmap));
                    }
                }

                // The image goes into a share folder under the app's private files directory,
                // which is created on first use.
                String storagePath = activity.getFilesDir().getAbsolutePath() + File.separator + "share";
                File storageDir = new File(storagePath);
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }

                // The file name is fixed, so each share overwrites the previous image.
                File shareFile = new File(storageDir, "SpeedTest_share.jpeg");

                // try-with-resources closes the stream even when writing fails. If the file can't
                // be opened or writing throws, no share sheet appears, though the share event
                // below is still logged.
                try (FileOutputStream out = new FileOutputStream(shareFile)) {
                    // JPEG at quality 100, the highest value the compressor accepts.
                    screenBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    NetworkUtils.shareFile(activity, shareFile, shareMessage);
                } catch (Exception e) {
                    e.getMessage();
                }
                this.owner.activity.logEvent("share_speed_test_result");
                return;
            default:
                // The history_opened flag is set once, and only after the hint has been shown.
                // Invalidating the options menu makes the activity rebuild its menu with the new
                // flag.
                if (!((SharedPreferences) PreferencesHolder.getInstance(this.owner.activity).obj).getBoolean("history_opened", false) && this.owner.historyHintShown) {
                    ((SharedPreferences) PreferencesHolder.getInstance(this.owner.activity).obj).edit().putBoolean("history_opened", true).apply();
                    this.owner.activity.invalidateOptionsMenu();
                }
                // History opens through the fragment's activity launcher, so its result comes back
                // to the callback registered with that launcher rather than to onClick.
                this.owner.activityLauncher.launch(new Intent(this.owner.activity, HistoryActivity.class));
                return;
        }
    }
}
