// Stand-in for the measurement library's app-set-id fetcher (measurement is a service not rebuilt
// here): the app-set-id client a failed call is retried through.
package startup;

public class AppSetIdFetcher {
    /** The bridge.ServiceBridge client. */
    public final Object client;

    public AppSetIdFetcher(Object client) {
        this.client = client;
    }
}
