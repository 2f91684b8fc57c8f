/*
 * Packs two adjacent string characters into one int; for example "ab" at index 0 gives (97 << 7) +
 * 98 = 12514, and index + 1 must lie inside the string.
 */
package app.punycode;

public abstract class CharCodes {

    public static final IdnaMappingTable table = new IdnaMappingTable();

    public static final int packCharPair(int index, final String str) {
        return (str.charAt(index) << 7) + str.charAt(index + 1);
    }
}
