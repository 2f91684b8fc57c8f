/* Stand-in for the ndt7 client library's Location model (net.measurementlab.ndt7.android, not
   served): where the chosen server is, as the locate service reports it. */
package net.measurementlab.ndt7.android.models;

public class Location {
    private final String city;
    private final String country;

    public Location(String city, String country) {
        this.city = city;
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
