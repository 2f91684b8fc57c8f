// Stand-in for the Play services location-settings request as the copied remote call writes it (a
// service not rebuilt here): writes the request it carries.
package locationrequest;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequestData {
    public final Parcelable request;

    public LocationRequestData(Parcelable request) {
        this.request = request;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        request.writeToParcel(parcel, flags);
    }
}
