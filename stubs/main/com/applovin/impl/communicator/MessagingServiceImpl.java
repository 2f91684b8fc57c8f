// Stand-in for an AppLovin SDK internal (ads are not served): its in-SDK messaging has no
// subscribers here, so a delivered message goes nowhere.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
