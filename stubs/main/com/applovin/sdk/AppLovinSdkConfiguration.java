// Stand-in for the AppLovin SDK's configuration handed to the initialisation listener (ads are not
// served); it carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
