// Stand-in for the billing library's shared result constants (Play Billing is not served): the
// few results its copied service internals report.
package billing;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(BillingClient.OK, "");
    /** The billing service answered no setup in time. */
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    /** The client has no connection to the billing service. */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    /** The billing-override test service failed to answer. */
    public static final BillingResult OVERRIDE_ERROR = new BillingResult(6, "An internal error occurred.");
}
