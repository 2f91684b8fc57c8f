// Stand-in for the Kotlin standard library's string concatenation helper that
// app.speedtest.ui.SettingsFragment imports; its inlined preference code is now the library's own
// call, so no member of it is called.
package util;

public final class StringHelper {
}
