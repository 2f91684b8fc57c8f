// Stand-in for the AppLovin MAX ad-review listener type (ads are not served).
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
