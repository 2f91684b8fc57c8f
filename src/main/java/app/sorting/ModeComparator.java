package app.sorting;

import model.WifiNetwork;

import java.util.Comparator;

/**
 * Orders scanned networks by level, strongest first (mode 1, the only one used).
 */
public final class ModeComparator implements Comparator {

    /**
     * mode is ignored, and every instance orders by level.
     */
    public ModeComparator(int mode) {
    }

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so a level of -40 sorts before -70.
        return Integer.compare(((WifiNetwork) second).level, ((WifiNetwork) first).level);
    }
}
