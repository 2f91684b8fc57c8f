/*
 * Holds the bias adaptation and digit-to-character steps of a base-36 digit encoding, plus the
 * UTF-8 bytes of the "xn--" prefix.
 */
package app.punycode;

import okio.ByteString;

public abstract class Punycode {

    public static final ByteString PREFIX;

    static {
        PREFIX = ByteString.encodeUtf8("xn--");
    }

    public static int adaptBias(int delta, final int numPoints, final boolean firstTime) {
        int divider;
        int bias;
        if (firstTime) {
            divider = delta / 700;
        } else {
            divider = delta / 2;
        }
        int delta2 = divider + divider / numPoints;
        bias = 0;
        while (delta2 > 455) {
            delta2 /= 35;
            bias += 36;
        }
        // Example: delta 1000, numPoints 2, not first: 500 + 250 = 750, which is over 455, so it
        // becomes 21 with bias 36, giving 36 + 756 / 59 = 48. A numPoints of 0 throws
        // ArithmeticException at the division above.
        return bias + ((delta2 * 36) / (delta2 + 38));
    }

    public static int digitToChar(int digit) {

        // Digits 0 to 25 map to 'a' to 'z', and 26 to 35 map to '0' to '9'.
        if (digit < 26) {
            return digit + 97;
        } else if (digit < 36) {
            return digit + 22;
        } else {
            throw new IllegalStateException("unexpected digit: " + digit);
        }
    }
}
