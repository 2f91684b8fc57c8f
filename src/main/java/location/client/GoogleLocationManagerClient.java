/*
 * Connects to the Play services location service through GmsClient. It supplies the service
 * descriptor, start action, required features and minimum APK version the base class uses to bind,
 * and wraps the returned binder in a LocationManagerServiceProxy. Three maps hold registrations by
 * kind, and clearCaches empties them.
 */
package location.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class GoogleLocationManagerClient extends com.google.android.gms.common.internal.GmsClient {
  /**
   * clearCaches locks each map on itself before touching it, so other code using these maps should
   * take the same lock.
   */
  public final androidx.collection.ArrayMap locationListeners = new androidx.collection.ArrayMap(0);

  public final androidx.collection.ArrayMap locationCallbacks = new androidx.collection.ArrayMap(0);

  public final androidx.collection.ArrayMap geofenceListeners = new androidx.collection.ArrayMap(0);

  public GoogleLocationManagerClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
  }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // A null binder yields no interface rather than a proxy around null.
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    // If the binder's local interface is already a proxy, that instance is reused. Otherwise a new
    // proxy wraps the remote binder. The descriptor queried is the same one getServiceDescriptor
    // returns.
    return localInterface instanceof LocationManagerServiceProxy ? (LocationManagerServiceProxy) localInterface : new LocationManagerServiceProxy(iBinder);
  }

    @Override
    public final com.google.android.gms.common.Feature[] getRequiredFeatures() {
        return com.google.android.gms.location.zzm.zzl;
  }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
  }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
  }

  /**
   * Each map is locked and cleared on its own, so no two map locks are ever held at once.
   */
  public final void clearCaches() {
    System.currentTimeMillis();
    synchronized (this.locationListeners) {
      this.locationListeners.clear();
    }

    synchronized (this.locationCallbacks) {
      this.locationCallbacks.clear();
    }

    synchronized (this.geofenceListeners) {
      this.geofenceListeners.clear();
    }
  }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
  }
}
