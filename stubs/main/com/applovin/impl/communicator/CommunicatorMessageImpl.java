// Stand-in for an AppLovin SDK internal (ads are not served): a message of its in-SDK messaging.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
