package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One finished speed test as history stores it: filled by the speed test screen, saved as a row
 * of the results table, and passed to the detail screen under "speed_test_history". Speeds are in
 * Kbps, latency in ms and packet loss in percent; connectionType is 1 for Wi-Fi
 * and 0 otherwise, serverName the ISP name and location the server's city and country.
 */
public class SpeedSampler implements Parcelable {
    public static final Parcelable.Creator<SpeedSampler> CREATOR = new Parcelable.Creator<SpeedSampler>() {
        @Override
        public SpeedSampler createFromParcel(Parcel in) {
            return new SpeedSampler(in);
        }

        @Override
        public SpeedSampler[] newArray(int size) {
            return new SpeedSampler[size];
        }
    };

    public long timestamp;
    public double downloadSpeed;
    public double uploadSpeed;
    public float latency;
    public float packetLoss;
    public int connectionType;
    public String serverName;
    public String location;

    public SpeedSampler() {
    }

    protected SpeedSampler(Parcel in) {
        this.timestamp = in.readLong();
        this.downloadSpeed = in.readDouble();
        this.uploadSpeed = in.readDouble();
        this.latency = in.readFloat();
        this.packetLoss = in.readFloat();
        this.connectionType = in.readInt();
        // readString gives back null when null was written, so serverName and location can be null
        // after unparcelling.
        this.serverName = in.readString();
        this.location = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // changing one without the other garbles every later field.
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.downloadSpeed);
        dest.writeDouble(this.uploadSpeed);
        dest.writeFloat(this.latency);
        dest.writeFloat(this.packetLoss);
        dest.writeInt(this.connectionType);
        dest.writeString(this.serverName);
        dest.writeString(this.location);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }
}
