package location;

import android.content.Context;
import android.location.LocationManager;

/**
 * What the Wi-Fi analyzer's location check needs: the activity and its LocationManager.
 */
public final class LocationHelper {
    public final Context activity;
    public final LocationManager locationManager;

    public LocationHelper(Context activity) {
        this.activity = activity;
        // Looked up once at construction from the given context.
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }
}
