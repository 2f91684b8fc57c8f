// Stand-in for the Play services parcel helper (a service not rebuilt here): the marker value its
// parcel writes use.
package binder;

public final class ParcelSupport {
    public static final int marker = 0;

    private ParcelSupport() {
    }
}
