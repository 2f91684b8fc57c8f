/*
 * Carries one app's usage figures between screens inside an Intent, as a Parcelable. writeToParcel
 * writes the six fields and the Parcel constructor reads them back in the same order. CREATOR
 * rebuilds instances through that constructor.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app that a data usage row shows, handed to the app detail screen (extra "app_data_usage"):
 * its name, package, uid and formatted totals.
 */
public final class AppDataUsage implements Parcelable {
    public String appName;
    public String packageName;
    public int uid;
    public String totalUsage;
    public String mobileUsage;
    public String wifiUsage;

    public AppDataUsage() {
    }

    /**
     * A Parcel has no field names, so this read order must match writeToParcel field for field.
     * Reordering either side shifts every later value, for example reading mobileUsage into
     * totalUsage.
     */
    AppDataUsage(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        uid = in.readInt();
        totalUsage = in.readString();
        mobileUsage = in.readString();
        wifiUsage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appName);
        out.writeString(packageName);
        out.writeInt(uid);
        out.writeString(totalUsage);
        out.writeString(mobileUsage);
        out.writeString(wifiUsage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory by the public static field named CREATOR, so renaming it breaks
     * unparcelling of the "app_data_usage" extra.
     */
    public static final Creator<AppDataUsage> CREATOR = new Creator<AppDataUsage>() {
        @Override
        public AppDataUsage createFromParcel(Parcel in) {
            return new AppDataUsage(in);
        }

        @Override
        public AppDataUsage[] newArray(int size) {
            return new AppDataUsage[size];
        }
    };
}
