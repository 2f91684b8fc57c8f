// Stand-in for the measurement library's consent-state codes (measurement is a service not rebuilt
// here): '1' is granted, '0' denied, any other character uninitialized.
package consent;

public final class ConsentCodes {
    public static ConsentStatus fromChar(char code) {
        switch (code) {
            case '1':
                return ConsentStatus.GRANTED;
            case '0':
                return ConsentStatus.DENIED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
