package app.brabevik.wifi;

/**
 * A best-channel candidate with the number of networks whose span covers it.
 */
public final class SortedNetwork {
    /**
     * Sort key of SignalComparator, where fewer networks sort first.
     */
    public int networkCount;
    public NetworkEntry rating;
}
