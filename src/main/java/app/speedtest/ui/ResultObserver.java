package app.speedtest.ui;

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
import app.speedtest2.NetworkUtils;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

import tasks.SessionTask;

import java.util.Calendar;
import java.util.Locale;

/**
 * This class handles both an activity result and LiveData-style updates. The mode (adcon) decides
 * which result type the Object is cast to in f.
 */
public final class ResultObserver implements Observer, androidx.activity.result.ActivityResultCallback {
    public final int adcon;
    public final SpeedTestFragment speedfragment;

    public ResultObserver(SpeedTestFragment speedtestfragment, int ads) {
        this.adcon = ads;
        this.speedfragment = speedtestfragment;
    }

    @Override
    public void onActivityResult(Object o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        // -1 is Activity.RESULT_OK. A new test starts only when the controller is not already
        // running.
        if (-1 == result.getResultCode()) {
            SpeedTestViewModel viewModel = this.speedfragment.speedTestViewModel;
            if (viewModel != null && !((SpeedTestController) viewModel.firstRepository.delegate).running) {
                this.speedfragment.resetUi();
                this.speedfragment.startTest();
            }
        }
    }

    @Override
    public void onChanged(Object o) {

        switch (adcon) {
            case 0:
                SpeedResult locationResult = (SpeedResult) o;
                speedfragment.animateUploadPanel(false);
                String city = locationResult.locationInfo.getCity();
                String country = locationResult.locationInfo.getCountry();
                StringBuilder builder = new StringBuilder();
                // The location text joins the trimmed parts with ", " and skips empty ones, for
                // example "Paris, France", "France" alone, or "" when both are empty. A null city
                // or country would throw.
                if (!city.trim().isEmpty()) {
                    builder.append(city.trim());
                }
                if (!country.trim().isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(country.trim());
                }
                String location = speedfragment.serverName = builder.toString();
                SpeedSampler locationSample = speedfragment.speedSampler;
                locationSample.location = location;
                // The sample records 1 for Wi-Fi and 0 for any other connection.
                locationSample.connectionType = NetworkUtils.isWifiConnected(speedfragment.activity) ? 1 : 0;
                speedfragment.binding.gaugeImage.setImageResource(R.drawable.ic_speed_download);
                return;
            case 1:
                SpeedResult latencyResult = (SpeedResult) o;
                speedfragment.sessionStore.applyTo(speedfragment.activity, speedfragment.binding.adFrame, false);
                speedfragment.binding.pingValue.setText(String.format(Locale.getDefault(), "%.0fms", Float.valueOf(latencyResult.latency)));
                speedfragment.speedSampler.latency = latencyResult.latency;
                return;
            case 2:
                SpeedResult speedResult = (SpeedResult) o;
                SpeedSampler getsample = speedfragment.speedSampler;
                double speedbytes = speedResult.getSpeed();
                BitrateValue speedFormatter = NetworkUtils.formatBitrate(speedbytes);
                // The needle moves to the scaled value over 2000 ms while the unit label follows
                // the scaled unit. The sample keeps the raw, unscaled speed.
                speedfragment.binding.speedometer.setSpeed((float) speedFormatter.value, 2000L);
                speedfragment.binding.speedometer.setUnit(speedFormatter.unit);
                speedfragment.binding.pingValue.setText(String.format(Locale.getDefault(), "%.0fms", Float.valueOf(speedResult.latency)));
                // Any type other than "upload", compared without case, is stored as download
                // speed.
                if ("upload".equalsIgnoreCase(speedResult.getType())) {
                    getsample.uploadSpeed = speedbytes;
                    return;
                } else {
                    getsample.downloadSpeed = speedbytes;
                    return;
                }
            case 3:
                SpeedResult downloadResult = (SpeedResult) o;
                BitrateValue downloadValue = NetworkUtils.formatBitrate(downloadResult.getSpeed());
                speedfragment.binding.downloadValue.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(downloadValue.value)));
                speedfragment.binding.downloadUnit.setText(downloadValue.unit);
                // Duration 0 snaps the gauge back to zero at once when a phase ends.
                speedfragment.binding.speedometer.setSpeed(0.0f, 0L);
                speedfragment.binding.gaugeImage.setImageResource(R.drawable.ic_speed_upload);
                speedfragment.updateSpeedColor(true);
                return;
            case 4:
                SpeedResult uploadResult = (SpeedResult) o;
                BitrateValue uploadValue = NetworkUtils.formatBitrate(uploadResult.getSpeed());
                speedfragment.binding.uploadValue.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(uploadValue.value)));
                speedfragment.binding.uploadUnit.setText(uploadValue.unit);
                speedfragment.binding.speedometer.setSpeed(0.0f, 0L);
                return;
            case 5:
                SpeedResult completedResult = (SpeedResult) o;
                speedfragment.showResult(completedResult);
                SpeedSampler speedSampler3 = speedfragment.speedSampler;
                speedSampler3.packetLoss = completedResult.packetLoss;
                speedSampler3.latency = completedResult.latency;
                // The timestamp is set right before the save, so it marks when the test finished.
                speedSampler3.timestamp = Calendar.getInstance().getTimeInMillis();
                TestSession testSession3 = speedfragment.speedTestViewModel.thirdRepository;
                // Saves the finished result on the database thread
                Database.writeExecutor.execute(new SessionTask(testSession3, 2, speedSampler3));
                speedfragment.binding.gaugeImage.setVisibility(View.GONE);
                speedfragment.binding.loadingView.setVisibility(View.VISIBLE);
                // The 1 s delay keeps the loading view on screen before mode 1 restores the
                // controls and ads.
                speedfragment.handler.postDelayed(new DelayedUpdateRunnable(speedfragment, 1), 1000L);
                return;
            case 6:
                SpeedResult stoppedResult = (SpeedResult) o;
                speedfragment.binding.speedometer.setSpeed(0.0f, 0L);
                speedfragment.showResult(stoppedResult);
                speedfragment.binding.gaugeImage.setVisibility(View.GONE);
                speedfragment.binding.loadingView.setVisibility(View.VISIBLE);
                // The status panels are collapsed only if they are showing, so a stop does not
                // replay the animation.
                if (speedfragment.binding.resultsLayout.getVisibility() == View.VISIBLE) {
                    speedfragment.animateStatusPanels(false);
                }
                speedfragment.handler.postDelayed(new DelayedUpdateRunnable(speedfragment, 0), 1000L);
                return;
            case 7:
                IspInfo serverInfo = (IspInfo) o;
                // A null server is ignored. An empty name falls back to a default string before
                // the test starts.
                if (serverInfo != null) {
                    String name = TextUtils.isEmpty(serverInfo.ispName) ? speedfragment.getString(R.string.unknown) : serverInfo.ispName;
                    speedfragment.clientIp = name;
                    speedfragment.speedSampler.serverName = name;
                    speedfragment.startSpeedTest();
                }
                return;
            default:
                // Any mode above 7 expects a Boolean. Unboxing a null would throw.
                speedfragment.historyHintShown = (Boolean) o;
                speedfragment.activity.invalidateOptionsMenu();
                return;
        }
    }
}
