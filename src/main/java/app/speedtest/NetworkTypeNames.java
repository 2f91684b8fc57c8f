/*
 * Display names at the positions of the legacy ConnectivityManager type constants, so index 0 is
 * Mobile, 1 Wi-Fi, 9 Ethernet and 17 VPN.
 */
package app.speedtest;

public interface NetworkTypeNames {
    String[] NAMES = {
            "Mobile",
            "Wi-Fi",
            "",
            "",
            "4",
            "",
            "Wimax",
            "Bluetooth",
            "8",
            "Ethernet",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "VPN"
    };
}
