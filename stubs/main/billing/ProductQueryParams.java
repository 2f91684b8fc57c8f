// Stand-in for Google Play Billing's QueryProductDetailsParams (the billing library is not served).
package billing;

import java.util.List;

public final class ProductQueryParams {
    public List productList;
}
