// Stand-in for the AppLovin MAX loaded-ad handle (ads are not served; none is ever created).
package com.applovin.mediation;

public interface MaxAd {
}
