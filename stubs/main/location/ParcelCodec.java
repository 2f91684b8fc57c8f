// Stand-in for the Play services parcel helper of the location client (a service not rebuilt
// here): the flag value its writes use.
package location;

public final class ParcelCodec {
    public static final int DEFAULT = 0;

    private ParcelCodec() {
    }
}
