package model;

import java.util.ArrayList;

/**
 * The latest scan, as WifiScanner posts it: every network sorted by level, the connected one, and
 * the two band lists. Also named app.brabevik.wifi.ResultCollector and app.model.ScanGroups.
 */
public final class ScanSnapshot {
    /**
     * The lists are final and created empty, so they are never null; a scan with no networks
     * leaves them empty.
     */
    public final ArrayList<WifiNetwork> networks = new ArrayList<>();
    public final ArrayList<WifiNetwork> band24 = new ArrayList<>();
    public final ArrayList<WifiNetwork> band5 = new ArrayList<>();
    /** The connected network, or null when it is not in the scan. */
    public WifiNetwork selected;
}
