package location.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds the service binder; only asBinder is provided.
 */
public final class LocationManagerServiceProxy implements IInterface {
  public final IBinder binder;

  public LocationManagerServiceProxy(IBinder iBinder) {
    this.binder = iBinder;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }
}
