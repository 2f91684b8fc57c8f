package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One time range of the data usage chart (an hour, or a day) and the traffic read for it; a bar
 * carries it and hands it to the time detail screen (extra "graph_data").
 */
public final class TrafficPeriod implements Parcelable {
    public String name;
    public String label;
    public long startMillis;
    public long endMillis;
    public TrafficData traffic;

    public TrafficPeriod() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side alone shifts every later
     * field.
     */
    TrafficPeriod(Parcel in) {
        name = in.readString();
        label = in.readString();
        startMillis = in.readLong();
        endMillis = in.readLong();
        // Presence flag: 0 means traffic was null and no byte counts follow.
        if (in.readInt() != 0) {
            traffic = new TrafficData();
            // Only the byte totals travel, so rxSpeed and txSpeed arrive as 0.
            traffic.rxBytes = in.readLong();
            traffic.txBytes = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(label);
        out.writeLong(startMillis);
        out.writeLong(endMillis);
        out.writeInt(traffic != null ? 1 : 0);
        if (traffic != null) {
            out.writeLong(traffic.rxBytes);
            out.writeLong(traffic.txBytes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrafficPeriod> CREATOR = new Creator<TrafficPeriod>() {
        @Override
        public TrafficPeriod createFromParcel(Parcel in) {
            return new TrafficPeriod(in);
        }

        @Override
        public TrafficPeriod[] newArray(int size) {
            return new TrafficPeriod[size];
        }
    };
}
