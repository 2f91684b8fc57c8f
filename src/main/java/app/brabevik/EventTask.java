/*
 * Runs one of four jobs, picked by taskType. Type 0 comes from the Context constructor. It posts
 * itself on its Handler every 1000 ms, and while flag is true it reads the Wi-Fi RSSI and gives it
 * to the listener held in payload. Every other type forwards payload to the ServiceBridge's
 * MeasurementService through dispatch and then flush. If that service is null, it records an error
 * and logs that the data was discarded. flag and payload are public and can change, and run reads
 * both each time it runs.
 */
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

public final class EventTask implements Runnable {
  /**
   * 0 polls RSSI, 1 sends a user property, 2 sends an event, and any other value sends a
   * conditional property.
   */
  public final int taskType;
  public final Object target;
  /**
   * In polling mode this turns listener updates on or off. In the dispatch modes, true sends null
   * in place of payload.
   */
  public boolean flag;
  public Object payload;
  public final Object owner;

  /**
   * new Handler() binds to the calling thread's Looper, so run, and with it every repost, happens
   * on that thread. payload stays null until a listener is assigned, so polling delivers nothing
   * before then.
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

  public EventTask(
          ServiceBridge owner, EventCallback target, boolean flag, ConditionalProperty payload) {
    this.taskType = 3;
    this.target = target;
    this.flag = flag;
    this.payload = payload;
    // Only this constructor checks owner for null; it fails at once rather than when run reads the
    // bridge.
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
    switch (taskType) {
      case 0:
        ViewModelListener listener = (ViewModelListener) this.payload;

          // Whether or not this check passes, the task posts itself again 1000 ms later, so
          // polling runs until it is removed from the handler.
          if (listener != null && flag) {
            // Stays 0 when there is no WifiManager or no connection info, so the listener still
            // gets a value.
            rssi = 0;
            WifiManager manager = (WifiManager) owner;
            if (manager != null
                    && manager.getConnectionInfo() != null) {
              rssi = manager.getConnectionInfo().getRssi();
            }

            listener.updateRssi(rssi);
          }

        ((Handler) target).postDelayed(this, 1000);
        break;
      case 1:
        ServiceBridge userPropertyBridge = (ServiceBridge) owner;
        MeasurementService userPropertyService = userPropertyBridge.service;
        // With no bound service the payload is dropped after the error is recorded; it is not
        // queued or retried.
        if (userPropertyService == null) {
          MeasurementApp.recordError(((MeasurementApp)userPropertyBridge.app).logger);
          ((MeasurementApp)userPropertyBridge.app).logger.errorSink.log("Discarding data. Failed to set user property");
        } else {
          // flush comes right after dispatch, so each property goes out on its own.
          userPropertyBridge.dispatch(userPropertyService, flag ? null : (UserPropertyEntry)this.payload, (EventCallback) target);
          userPropertyBridge.flush();
        }
        return;
      case 2:
        ServiceBridge eventBridge = (ServiceBridge) owner;
        MeasurementService eventService = eventBridge.service;
        if (eventService == null) {
          MeasurementApp.recordError(((MeasurementApp)eventBridge.app).logger);
          ((MeasurementApp)eventBridge.app).logger.errorSink.log("Discarding data. Failed to send event to service");
        } else {
          eventBridge.dispatch(eventService, flag ? null : (EventData)this.payload, (EventCallback) target);
          eventBridge.flush();
        }
        return;
      // Covers type 3 and any other value not listed above.
      default:
        ServiceBridge conditionalBridge = (ServiceBridge) owner;
        MeasurementService conditionalService = conditionalBridge.service;
        if (conditionalService == null) {
          MeasurementApp.recordError(((MeasurementApp)conditionalBridge.app).logger);
          ((MeasurementApp)conditionalBridge.app).logger.errorSink.log("Discarding data. Failed to send conditional user property to service");
        } else {
          conditionalBridge.dispatch(conditionalService, flag ? null : (ConditionalProperty)this.payload, (EventCallback) target);
          conditionalBridge.flush();
        }
    }
  }
}
