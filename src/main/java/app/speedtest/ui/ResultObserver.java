/*
 * Relays speed test progress into a SpeedTestFragment. Each instance is bound to one kind of
 * update and writes it into the fragment's views and into its SpeedSampler, which gathers
 * location, connection type, latency, per-direction speeds, packet loss, timestamp and server name
 * for the history record. ISP info (kind 7) is what starts the speed test, and a completed result
 * (kind 5) saves the sample on the database executor. The completed and stopped paths both hand
 * off to a DelayedUpdateRunnable one second later. The activity-result path starts a new test when
 * a launched activity returns RESULT_OK.
 */
package app.speedtest.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.speedtest.SpeedTestController;
import models.BitrateValue;
import model.IspInfo;
import model.SpeedResult;
import model.SpeedSampler;
import util.version.TestSession;
import app.viewmodel.SpeedTestViewModel;
import app.speedtest.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

import tasks.SessionTask;

import java.util.Calendar;
import java.util.Locale;

/**
 * This class handles both an activity result and LiveData-style updates. The mode (kind) decides
 * which result type the Object is cast to in onChanged.
 */
public final class ResultObserver implements Observer, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final SpeedTestFragment fragment;

    public ResultObserver(SpeedTestFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        if (Activity.RESULT_OK == result.getResultCode()) {
            SpeedTestViewModel viewModel = this.fragment.speedTestViewModel;
            // A test is only restarted when the view model exists and its controller is not
            // already running, so a result arriving mid-test does not start a second run.
            if (viewModel != null && !((SpeedTestController) viewModel.controllerRepository.delegate).running) {
                this.fragment.resetUi();
                this.fragment.startTest();
            }
        }
    }

    @Override
    public void onChanged(Object value) {

        switch (kind) {
            case 0:
                SpeedResult locationResult = (SpeedResult) value;
                fragment.animateUploadPanel(false);
                String city = locationResult.locationInfo.getCity();
                String country = locationResult.locationInfo.getCountry();
                StringBuilder builder = new StringBuilder();
                // City and country are trimmed, and ", " is added only when both are non-blank.
                // For example, " Paris " and "France" give "Paris, France", a blank city gives
                // "France", and two blanks give "", which later makes the share text use its
                // format without a server.
                if (!city.trim().isEmpty()) {
                    builder.append(city.trim());
                }
                if (!country.trim().isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(country.trim());
                }
                String location = fragment.serverName = builder.toString();
                SpeedSampler locationSample = fragment.speedSampler;
                locationSample.location = location;
                // Connection type is recorded as 1 on Wi-Fi and 0 otherwise.
                locationSample.connectionType = NetworkUtils.isWifiConnected(fragment.activity) ? 1 : 0;
                fragment.binding.gaugeImage.setImageResource(R.drawable.ic_speed_download);
                return;
            case 1:
                SpeedResult latencyResult = (SpeedResult) value;
                fragment.sessionStore.applyTo(fragment.activity, fragment.binding.adFrame, false);
                // %.0f rounds the latency to whole milliseconds, so 23.6 shows as "24ms".
                fragment.binding.pingValue.setText(String.format(Locale.getDefault(), "%.0fms", Float.valueOf(latencyResult.latency)));
                fragment.speedSampler.latency = latencyResult.latency;
                return;
            case 2:
                SpeedResult speedResult = (SpeedResult) value;
                SpeedSampler progressSample = fragment.speedSampler;
                double speed = speedResult.getSpeed();
                BitrateValue bitrate = NetworkUtils.formatBitrate(speed);
                // The gauge gets the formatted value with 2000L, while the reset calls below pass
                // 0L. The sample keeps the raw speed, not the formatted one.
                fragment.binding.speedometer.setSpeed((float) bitrate.value, 2000L);
                fragment.binding.speedometer.setUnit(bitrate.unit);
                fragment.binding.pingValue.setText(String.format(Locale.getDefault(), "%.0fms", Float.valueOf(speedResult.latency)));
                // The type is compared case-insensitively with "upload"; any other type, null
                // included, is stored as the download speed.
                if ("upload".equalsIgnoreCase(speedResult.getType())) {
                    progressSample.uploadSpeed = speed;
                    return;
                } else {
                    progressSample.downloadSpeed = speed;
                    return;
                }
            case 3:
                SpeedResult downloadResult = (SpeedResult) value;
                BitrateValue downloadValue = NetworkUtils.formatBitrate(downloadResult.getSpeed());
                // %.2f uses the default locale, so the decimal separator follows the device
                // language; for example, 12.346 shows as "12.35" or "12,35".
                fragment.binding.downloadValue.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(downloadValue.value)));
                fragment.binding.downloadUnit.setText(downloadValue.unit);
                // When download ends, the gauge drops to zero, its icon switches to upload, and
                // updateSpeedColor(true) is called as the upload phase begins.
                fragment.binding.speedometer.setSpeed(0.0f, 0L);
                fragment.binding.gaugeImage.setImageResource(R.drawable.ic_speed_upload);
                fragment.updateSpeedColor(true);
                return;
            case 4:
                SpeedResult uploadResult = (SpeedResult) value;
                BitrateValue uploadValue = NetworkUtils.formatBitrate(uploadResult.getSpeed());
                fragment.binding.uploadValue.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(uploadValue.value)));
                fragment.binding.uploadUnit.setText(uploadValue.unit);
                fragment.binding.speedometer.setSpeed(0.0f, 0L);
                return;
            case 5:
                SpeedResult completedResult = (SpeedResult) value;
                fragment.showResult(completedResult);
                SpeedSampler finishedSample = fragment.speedSampler;
                // The sample gets the final packet loss and latency and the current time before it
                // is written.
                finishedSample.packetLoss = completedResult.packetLoss;
                finishedSample.latency = completedResult.latency;
                finishedSample.timestamp = Calendar.getInstance().getTimeInMillis();
                TestSession historySession = fragment.speedTestViewModel.historyRepository;
                // Saves the finished result on the database thread
                Database.writeExecutor.execute(new SessionTask(historySession, 2, finishedSample));
                fragment.binding.gaugeImage.setVisibility(View.GONE);
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                // The loading view replaces the gauge until the mode 1 runnable restores the
                // panels one second later.
                fragment.handler.postDelayed(new DelayedUpdateRunnable(fragment, 1), 1000L);
                return;
            case 6:
                SpeedResult stoppedResult = (SpeedResult) value;
                fragment.binding.speedometer.setSpeed(0.0f, 0L);
                fragment.showResult(stoppedResult);
                fragment.binding.gaugeImage.setVisibility(View.GONE);
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                // Status panels are only animated out when results are showing, and the mode 0
                // runnable animates them back in. A stopped test is not saved to history.
                if (fragment.binding.resultsLayout.getVisibility() == View.VISIBLE) {
                    fragment.animateStatusPanels(false);
                }
                fragment.handler.postDelayed(new DelayedUpdateRunnable(fragment, 0), 1000L);
                return;
            case 7:
                IspInfo serverInfo = (IspInfo) value;
                // A null ISP update is ignored, and then no test starts. An empty ISP name is
                // replaced by the unknown string before it is stored as clientIp and as the
                // sample's server name.
                if (serverInfo != null) {
                    String name = TextUtils.isEmpty(serverInfo.ispName) ? fragment.getString(R.string.unknown) : serverInfo.ispName;
                    fragment.clientIp = name;
                    fragment.speedSampler.serverName = name;
                    fragment.startSpeedTest();
                }
                return;
            default:
                // The value is unboxed into historyHintShown, and the options menu is rebuilt so
                // it reflects the new value.
                fragment.historyHintShown = (Boolean) value;
                fragment.activity.invalidateOptionsMenu();
                return;
        }
    }
}
