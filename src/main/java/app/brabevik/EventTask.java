package app.brabevik;

import app.measurement.ConditionalProperty;
import app.measurement.EventCallback;
import app.measurement.EventData;
import app.measurement.EventParams;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementService;
import app.measurement.ServiceBridge;
import app.measurement.UserPropertyEntry;
import app.brabevik.viewmodel.ViewModelListener;
import app.speedtest.NetworkUtils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.Objects;

/**
 * One runnable for several jobs chosen by taskType: type 0 polls RSSI through a Handler, and types
 * 1, 2 and 3 hand a payload to a ServiceBridge.
 */
public final class EventTask implements Runnable {
  public final int taskType;
  public final Object target;
  public boolean flag;
  public Object payload;
  public final Object owner;

  /**
   * Polling form: the handler is the target and the Wi-Fi manager the owner; the payload starts
   * null and flag false, so nothing is reported until both are set.
   */
  public EventTask(Context context) {
    this.taskType = 0;
    this.target = new Handler();
    this.owner = NetworkUtils.getWifiManager(context);
    this.flag = false;
  }

  public EventTask(ServiceBridge owner, EventCallback target, boolean flag, EventParams payload, int taskType) {
    this.taskType = taskType;
    this.target = target;
    this.flag = flag;
    this.payload = payload;
    this.owner = owner;
  }

  /**
   * Always type 3, which run handles in its default branch.
   */
  public EventTask(
          ServiceBridge owner, EventCallback target, boolean flag, ConditionalProperty payload) {
    this.taskType = 3;
    this.target = target;
    this.flag = flag;
    this.payload = payload;
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  @Override
  public final void run() {
    int taskType = this.taskType;
    boolean flag = this.flag;
    Object target = this.target;
    Object owner = this.owner;
    int rssi;
    int i;
    switch (taskType) {
      case 0:
        ViewModelListener listener = (ViewModelListener) this.payload;

          // RSSI is reported only when a listener is attached and flag is true; the task
          // reschedules either way.
          if (listener != null && flag) {
            i = 0;
            WifiManager manager = (WifiManager) owner;
            // Falls back to 0 when there is no manager or connection info.
            if (manager != null
                    && manager.getConnectionInfo() != null) {
              i = manager.getConnectionInfo().getRssi();
            }

            rssi = i;
            listener.updateRssi(rssi);
          }

        ((Handler) target).postDelayed(this, 1000);
        break;
      case 1:
        ServiceBridge bridge1 = (ServiceBridge) owner;
        MeasurementService service1 = bridge1.service;
        // Without a bound service the data is dropped and logged rather than queued.
        if (service1 == null) {
          MeasurementApp.recordError(((MeasurementApp)bridge1.app).logger);
          ((MeasurementApp)bridge1.app).logger.errorSink.log("Discarding data. Failed to set user property");
        } else {
          // When flag is true a null payload is dispatched in place of the stored one.
          bridge1.dispatch(service1, flag ? null : (UserPropertyEntry)this.payload, (EventCallback) target);
          bridge1.flush();
        }
        return;
      case 2:
        ServiceBridge bridge = (ServiceBridge) owner;
        MeasurementService service = ((ServiceBridge)bridge).service;
        if (service == null) {
          MeasurementApp.recordError(((MeasurementApp)bridge.app).logger);
          ((MeasurementApp)bridge.app).logger.errorSink.log("Discarding data. Failed to send event to service");
        } else {
          bridge.dispatch(service, flag ? null : (EventData)this.payload, (EventCallback) target);
          bridge.flush();
        }
        return;
      default:
        ServiceBridge bridge3 = (ServiceBridge) owner;
        MeasurementService service3 = bridge3.service;
        if (service3 == null) {
          MeasurementApp.recordError(((MeasurementApp)bridge3.app).logger);
          ((MeasurementApp)bridge3.app).logger.errorSink.log("Discarding data. Failed to send conditional user property to service");
        } else {
          bridge3.dispatch(service3, flag ? null : (ConditionalProperty)this.payload, (EventCallback) target);
          bridge3.flush();
        }
    }
  }
}
