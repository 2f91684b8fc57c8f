// Stand-in for the code's names of commons-validator's InetAddressValidator (served): its IPv4
// check, and the two patterns its IPv6 check uses (private there, so repeated here).
package app.validation;

import org.apache.commons.validator.routines.InetAddressValidator;

import java.util.regex.Pattern;

public final class IpValidator {
    /** An IPv6 prefix length: one to three digits. */
    public static final Pattern PREFIX_PATTERN = Pattern.compile("\\d{1,3}");
    /** An IPv6 scope id: no white space, '/' or '%'. */
    public static final Pattern SCOPE_ID_PATTERN = Pattern.compile("[^\\s/%]+");

    public static boolean isValidInet4Address(String address) {
        return InetAddressValidator.getInstance().isValidInet4Address(address);
    }
}
