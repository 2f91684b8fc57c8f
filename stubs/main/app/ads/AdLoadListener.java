// Stand-in for the AppLovin SDK's internal ad-load listener type (ads are not served).
package app.ads;

public interface AdLoadListener {
}
