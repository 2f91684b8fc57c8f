package model;

import android.text.TextUtils;

/**
 * One scanned Wi-Fi network, filled by WifiScanReceiver from a ScanResult. Also named
 * app.model.WifiNetwork and app.brabevik.wifi.WifiNetwork.
 */
public final class WifiNetwork {
    public String ssid;
    public String bssid;
    /** Maker of the access point, looked up from the first six hex digits of the BSSID; "" if unknown. */
    public String vendor;
    public String capabilities;
    /** Strongest security name found in the capabilities, or "Open". */
    public String security;
    public String widthLabel;
    public String venueName;
    public int frequency;
    public int level;
    /** Lowest level of the chart scale, -100 dBm. */
    public int minLevel;
    /** Level of the same BSSID in the previous scan; -100 (the bottom) for a network new to the list. */
    public int previousLevel = -100;
    public int color;
    public int channel;
    public int widthMhz;
    public int centerFrequency;
    public int centerChannel;
    /** Span of the channel in MHz; WifiScanner matches channels against it. */
    public int startFrequency;
    public int endFrequency;
    public double distance;
    public boolean connected;
    /** Set for another network whose span covers the connected network's frequency. */
    public boolean showIcon;
    /** An excluded network does not count in the channel rating. */
    public boolean excluded;

    /** The MAC address used for the vendor lookup and the colour key. */
    public final String getAddress() {
        return bssid;
    }

    public final String getSsid() {
        return ssid;
    }

    /** The BSSID, followed by the vendor when it is known, e.g. "00:1a:2b:3c:4d:5e (Cisco)". */
    public final String getBssid() {
        // isEmpty treats null as empty, so a null or "" vendor gives just the BSSID.
        return TextUtils.isEmpty(vendor) ? bssid : bssid + " (" + vendor + ")";
    }

    /** E.g. "CH 6 (20 MHz)"; the width part is left out when the width is not known. */
    public final String getChannelLabel() {
        // E.g. channel 36 with widthLabel "80 MHz" gives "CH 36 (80 MHz)"; without a width label
        // it gives "CH 36".
        return TextUtils.isEmpty(widthLabel) ? "CH " + channel : "CH " + channel + " (" + widthLabel + ")";
    }

    /** Chart label: the SSID, or the BSSID of a hidden network. */
    public final String getLabel() {
        // A null or empty SSID falls back to the BSSID, which may itself be null.
        return TextUtils.isEmpty(ssid) ? bssid : ssid;
    }
}
