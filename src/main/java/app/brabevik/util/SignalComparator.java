package app.brabevik.util;

import app.brabevik.wifi.SortedNetwork;

import java.util.Comparator;

/**
 * Orders best-channel candidates by the number of networks on them, fewest first (mode 2, the only
 * one used).
 */
public final class SignalComparator implements Comparator {

    /**
     * mode is ignored, and every instance compares networkCount only.
     */
    public SignalComparator(int mode) {
    }

    @Override
    public final int compare(Object first, Object second) {
        // Integer.compare cannot overflow the way subtracting the counts could.
        return Integer.compare(((SortedNetwork) first).networkCount, ((SortedNetwork) second).networkCount);
    }
}
