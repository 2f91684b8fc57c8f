// Stand-in for Google Play Billing's BillingResult (the billing library is not served): a response
// code (0 = OK) and a debug message.
package billing;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
