// Stand-in for the billing library's setup call made once its service is bound (kind 0). The
// billing service is not rebuilt, so setup asks it nothing: unless the client was closed meanwhile,
// it is marked connected and the callbacks get OK, as the stand-in client's own connection does.
package billing;

import java.util.concurrent.Callable;

public final class ConnectionCallable implements Callable<Object> {
    public final BillingServiceConnection connection;

    public ConnectionCallable(int kind, BillingServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public Object call() {
        BillingClient client = (BillingClient) this.connection.target;
        synchronized (client.lock) {
            if (client.state == 3) {
                return null;
            }
            client.setState(2);
        }
        this.connection.deliverResult(BillingResults.OK);
        return null;
    }
}
