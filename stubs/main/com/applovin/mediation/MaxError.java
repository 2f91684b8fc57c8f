// Stand-in for the AppLovin MAX error handed to load/display failure callbacks (ads are not served).
package com.applovin.mediation;

public interface MaxError {
}
