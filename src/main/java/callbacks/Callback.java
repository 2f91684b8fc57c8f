package callbacks;

import android.content.IntentSender;

import app.speedtest.SpeedTestController;
import app.ui.LocationUpdateTask;
import app.viewmodel.SpeedTestViewModel;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import location.LocationHelper;

/**
 * One callback class for many small hooks, chosen by kind; target is cast to what that kind
 * expects. Also named app.brabevik.util.Callback and app.holder.Holder.
 * Kinds that only carry their target: 7 (the WifiScanner the vendor loader starts), 11 (the
 * WifiViewModel that gets the channel summary), 14 (the data usage callbacks) and 17 (the
 * permission holder of the Wi-Fi analyzer), read by TaskRunner, WifiScanner and ActionTask.
 * Location settings check of the Wi-Fi analyzer: 27 hands a success to its target callback, 16
 * (target: the LocationUpdateTask) then starts the scan; 28 (target: the LocationHelper) handles a
 * failure.
 */
public final class Callback implements OnSuccessListener, OnFailureListener {
    /** Request code of the location settings resolution; the result comes back in onActivityResult. */
    public static final int REQUEST_LOCATION_SETTINGS = 1001;
    /**
     * Kinds not handled in a method fall to default and do nothing there.
     */
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 16:
                ((LocationUpdateTask) target).analyzerActivity.startScan();
                break;
            // Forwards the same result, so the handling is whatever the wrapped callback's kind
            // does.
            case 27:
                ((Callback) target).onSuccess(result);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 28: {
                // This cast must hold: the activity launches the dialog and receives its result
                // under REQUEST_LOCATION_SETTINGS.
                WifiAnalyzerActivity activity = (WifiAnalyzerActivity) ((LocationHelper) target).activity;
                // A resolvable failure shows the system dialog that turns location on; any other
                // failure (no Play services) scans with the settings as they are.
                if (exception instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) exception).startResolutionForResult(activity, REQUEST_LOCATION_SETTINGS);
                        // Returns without scanning; the dialog's outcome arrives later through
                        // onActivityResult.
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        // If the dialog cannot be launched, control falls through and scans
                        // anyway.
                        e.printStackTrace();
                    }
                }
                activity.startScan();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 10 (target: the SpeedTestViewModel): the speed test controller's state, on the main
     * thread. States 2 to 8 hand the controller's result to the view model's LiveData 0 to 6 (server
     * location, first measurement, progress, download done, upload done, finished, failed); state 1
     * (started) has no LiveData.
     */
    public final void onStateChanged(int state) {
        // The results object is read again on every state change. LiveData.setValue throws unless
        // it is called on the main thread.
        SpeedTestViewModel viewModel = (SpeedTestViewModel) target;
        Object result = ((SpeedTestController) viewModel.controllerRepository.delegate).results;
        switch (state) {
            case 2:
                viewModel.serverLocationLiveData.setValue(result);
                break;
            case 3:
                viewModel.firstMeasurementLiveData.setValue(result);
                break;
            case 4:
                viewModel.progressLiveData.setValue(result);
                break;
            case 5:
                viewModel.downloadDoneLiveData.setValue(result);
                break;
            case 6:
                viewModel.uploadDoneLiveData.setValue(result);
                break;
            case 7:
                viewModel.finishedLiveData.setValue(result);
                break;
            case 8:
                viewModel.failedLiveData.setValue(result);
                break;
            // State 1 and any unknown state change no LiveData.
            default:
                break;
        }
    }

    /**
     * Content committed through app.inputcontent.ContentCommitConnection (the input-content
     * copy): no kind takes it, so it answers false and the wrapped connection handles the commit.
     */
    public final boolean onCommitContent(util.version.TestSession content, int flags, android.os.Bundle options) {
        return false;
    }
}
