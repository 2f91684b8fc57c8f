package app.brabevik.util;

import app.brabevik.wifi.ChannelCandidate;

import java.util.Comparator;

/**
 * Orders best-channel candidates by the number of networks on them, fewest first (mode 2, the only
 * one used).
 */
public final class NetworkCountComparator implements Comparator {

    public NetworkCountComparator(int mode) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((ChannelCandidate) first).networkCount, ((ChannelCandidate) second).networkCount);
    }
}
