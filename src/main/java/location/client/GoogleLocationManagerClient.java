package location.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.m_2;

/**
 * Client for the location manager service bound through Google Play services, service id 23.
 */
public final class GoogleLocationManagerClient extends services.ServiceClient {
  /**
   * Listener maps are cleared under their own locks in clearCaches, so other access should lock
   * the same map.
   */
  public final collection.ArrayMap locationListeners = new collection.ArrayMap(0);

  public final collection.ArrayMap locationCallbacks = new collection.ArrayMap(0);

  public final collection.ArrayMap geofenceListeners = new collection.ArrayMap(0);

  public GoogleLocationManagerClient(Context context, Looper looper, services.ClientSettings googleSettings, m_2 offlineCallback, m_2 faildCallback) {
    super(context, looper, 23, googleSettings, offlineCallback, faildCallback);
  }

    @Override
    public final int getMinApkVersion() {
        // Minimum Play services APK version this client accepts.
        return 11717000;
    }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // Returns null for a missing binder rather than wrapping it.
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    // A proxy already held in this process is reused; otherwise the remote binder is wrapped.
    return localInterface instanceof LocationManagerServiceProxy ? (LocationManagerServiceProxy) localInterface : new LocationManagerServiceProxy(iBinder);
  }

    @Override
    public final features.Feature[] getRequiredFeatures() {
        return capabilities.LocationFeatures.ALL;
  }

    @Override
    public final String getServiceDescriptor() {
        // Must match the interface name queried in createServiceInterface.
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
  }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
  }

  /**
   * Each map is locked separately, so clearing is not atomic across all three.
   */
  @Override
  public final void clearCaches() {
    // The result is discarded.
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
    public final boolean usesGooglePlayServices() {
        return true;
  }
}
