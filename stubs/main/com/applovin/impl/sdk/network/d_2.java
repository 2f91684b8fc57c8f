// Stand-in for an AppLovin SDK internal (ads are not served): a postback request.
package com.applovin.impl.sdk.network;

public class d_2 {
}
