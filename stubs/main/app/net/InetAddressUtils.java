// Stand-in for the code's names of Guava's InetAddresses (served): parsing hands on to it, and
// fromBytes is its private bytes-to-address step (InetAddress.getByAddress).
package app.net;

import com.google.common.net.InetAddresses;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class InetAddressUtils {
    public static InetAddress forString(String address) {
        return InetAddresses.forString(address);
    }

    /** Address of 4 or 16 bytes, named host (null: none). */
    public static InetAddress fromBytes(String host, byte[] bytes) {
        try {
            return InetAddress.getByAddress(host, bytes);
        } catch (UnknownHostException e) {
            throw new AssertionError(e);
        }
    }
}
