// Stand-in for Google Play Billing's QueryProductDetailsParams.Product (the billing library is not
// served): one product id and its type to ask details for.
package billing;

public final class Product {
    public Product(String productId, String productType) {
    }
}
