// Stand-in for Google Play Billing's check of each product in a purchase flow (the billing library
// is not served): no entry may be missing.
package billing;

import java.util.function.Consumer;

public final class ProductParamsValidator implements Consumer {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
