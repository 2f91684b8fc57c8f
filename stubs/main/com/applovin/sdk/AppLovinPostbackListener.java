// Stand-in for the AppLovin SDK's postback listener type (ads are not served).
package com.applovin.sdk;

/**
 * Declares no callbacks here; the SDK's listener reports postback success and failure.
 */
public interface AppLovinPostbackListener {
}
