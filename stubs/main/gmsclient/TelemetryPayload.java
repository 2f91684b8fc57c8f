// Stand-in for the client-telemetry payload as the copied remote call writes it (Play services
// telemetry is a service not rebuilt here): writes the telemetry data it carries.
package gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryPayload {
    public final Parcelable data;

    public TelemetryPayload(Parcelable data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        data.writeToParcel(parcel, flags);
    }
}
