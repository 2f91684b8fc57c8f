// Stand-in for the analytics connector implementation (measurement is a service not rebuilt here):
// the measurement client it logs through.
package measurement;

public class AnalyticsConnectionImpl {
    public final Scope scope;

    public AnalyticsConnectionImpl(Object client) {
        this.scope = new Scope(client);
    }

    public static final class Scope {
        /** The com.google.android.gms.internal.measurement.k0_2 client. */
        public final Object client;

        public Scope(Object client) {
            this.client = client;
        }
    }
}
