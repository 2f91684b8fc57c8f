/*
 * Receives the ndt7 test client's callbacks, writes speed, latency, packet loss and server
 * location into the controller's shared SpeedResult, and reports progress as numbered states
 * through SpeedTestController.postState, which posts only while a listener is set. The expected
 * sequence is 1 at start, 2 for the server location, 3 on the first measurement, 4 for each
 * progress update, 5 when download finishes, and 6 then 7 when upload finishes. Errors post 8 only
 * while the controller is running. The controller's uploadDone and serverInfoSent flags make
 * states 6, 7 and 3 post at most once per controller.
 */
package app.speedtest;

import callbacks.Callback;

import model.SpeedResult;

import java.net.ProtocolException;
import java.net.SocketException;
import java.util.concurrent.Semaphore;

import net.measurementlab.ndt7.android.NDTTest;
import net.measurementlab.ndt7.android.TestType;
import net.measurementlab.ndt7.android.models.BBRInfo;
import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.models.Location;
import net.measurementlab.ndt7.android.models.Measurement;
import net.measurementlab.ndt7.android.utils.DataConverter;

public final class SpeedTestListener extends NDTTest {

    public final SpeedTestController controller;

    public SpeedTestListener(SpeedTestController controller) {
        this.controller = controller;
    }

    /**
     * Stores the current speed in kbps and the phase name, so the state-4 consumer can tell
     * download from upload updates.
     */
    @Override
    public final void onDownloadProgress(ClientResponse clientResponse) {
        super.onDownloadProgress(clientResponse);
        double speed = DataConverter.toKbps(clientResponse);
        SpeedTestController controller = this.controller;
        SpeedResult result = controller.results;
        result.setTestType("download");
        result.setSpeed(speed);
        SpeedTestController.postState(controller, 4);
    }

    @Override
    public final void onFinished(ClientResponse clientResponse, Throwable error, TestType testType) {
        SpeedTestController controller = this.controller;
        boolean handled = false;
        // The success branches run only when a response arrived and no error was passed.
        if (clientResponse != null && error == null) {
            if (testType == TestType.UPLOAD) {
                // A repeated UPLOAD finish returns without posting again.
                if (!controller.uploadDone) {
                    controller.uploadDone = true;
                    if (controller.listener != null) {
                        // Both posts go through the same Handler, so state 6 is delivered before
                        // 7.
                        SpeedTestController.postState(controller, 6);
                        SpeedTestController.postState(controller, 7);
                    }
                    // Runs even without a listener, so the test ends and running becomes false.
                    controller.stop();
                    return;
                }
                return;
            }
            // A finished download posts 5 but does not stop the test, leaving the upload phase to
            // follow.
            if (testType == TestType.DOWNLOAD && controller.listener != null) {
                SpeedTestController.postState(controller, 5);
                return;
            }
        }
        if (error != null) {
            Callback callback = controller.listener;
            SpeedResult result = controller.results;
            // After stop() clears running, any later errors are dropped silently.
            if (callback != null && controller.running) {
                error.printStackTrace();
                // A server refusing the WebSocket upgrade with 503 is reported as state 8.
                if ((error instanceof ProtocolException) && error.getMessage() != null && error.getMessage().contains("Expected HTTP 101 response but was '503 Service Unavailable'")) {
                    result.state = 8;
                    SpeedTestController.postState(controller, 8);
                    handled = true;
                }
                if (!handled && (error instanceof SocketException) && error.getMessage() != null && error.getMessage().contains("Socket closed")) {
                    result.state = 8;
                    SpeedTestController.postState(controller, 8);
                    handled = true;
                }
                // Other errors are only reported when the device has lost its connection.
                if (!handled && !NetworkUtils.isConnected(controller.context)) {
                    controller.stop();
                    result.state = 8;
                    SpeedTestController.postState(controller, 8);
                }
            }
        }
    }

    /**
     * Latency is MinRTT divided by 1000 and truncated, so 25600 becomes 25.
     */
    @Override
    public final void onMeasurementDownloadProgress(Measurement measurement) {
        BBRInfo bbrInfo = measurement.getBbrInfo();
        SpeedTestController controller = this.controller;
        SpeedResult result = controller.results;
        if (bbrInfo != null && measurement.getBbrInfo().getMinRtt() != null && measurement.getBbrInfo().getMinRtt().longValue() > 0) {
            result.latency = (int) (((float) measurement.getBbrInfo().getMinRtt().longValue()) / 1000.0f);
        }
        // Loss is retransmitted over sent bytes as a percentage, so 500 of 10000 gives 5.0. The
        // bytesSent > 0 check avoids dividing by zero.
        if (measurement.getTcpInfo() != null && measurement.getTcpInfo().getBytesSent() != null && measurement.getTcpInfo().getBytesRetrans() != null) {
            float bytesSent = (float) measurement.getTcpInfo().getBytesSent().longValue();
            float bytesRetrans = (float) measurement.getTcpInfo().getBytesRetrans().longValue();
            if (bytesSent > 0.0f) {
                result.packetLoss = (bytesRetrans / bytesSent) * 100.0f;
            }
        }
        // Only the first download measurement posts state 3.
        if (!controller.serverInfoSent) {
            controller.serverInfoSent = true;
            measurement.getConnectionInfo().getServer();
            SpeedTestController.postState(controller, 3);
        }
    }

    /**
     * Upload measurements are passed on without recording latency or loss.
     */
    @Override
    public final void onMeasurementUploadProgress(Measurement measurement) {
        super.onMeasurementUploadProgress(measurement);
    }

    /**
     * The location is stored only when a listener is set to receive state 2.
     */
    @Override
    public final void onServerLocation(Location location) {
        SpeedTestController controller = this.controller;
        if (controller.listener != null) {
            controller.results.locationInfo = location;
            SpeedTestController.postState(controller, 2);
        }
    }

    @Override
    public final void onTestStarted() {
        SpeedTestController controller = this.controller;
        if (controller.listener != null) {
            SpeedTestController.postState(controller, 1);
        }
    }

    /**
     * Works like onDownloadProgress but labels the result "upload" and does not call the
     * superclass method.
     */
    @Override
    public final void onUploadProgress(ClientResponse clientResponse) {
        double speed = DataConverter.toKbps(clientResponse);
        SpeedTestController controller = this.controller;
        SpeedResult result = controller.results;
        result.setTestType("upload");
        result.setSpeed(speed);
        SpeedTestController.postState(controller, 4);
    }
}
