package location.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds the service binder; only asBinder is provided.
 */
public final class LocationManagerServiceProxy implements IInterface {
  public final IBinder binder;
  /** The same binder, under the name the location remote call (app.telemetry.PreferencesHolder) reads. */
  public final IBinder remote;

  public LocationManagerServiceProxy(IBinder iBinder) {
    this.binder = iBinder;
    this.remote = iBinder;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }
}
