// Stand-in for the Kotlin standard library's string concatenation helper the inlined preference
// code calls.
package util;

public final class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
