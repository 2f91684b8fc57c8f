package model;

/**
 * One reading of the connected network's signal, in dBm.
 */
public final class WifiSignal {
    /**
     * A value closer to zero is stronger, e.g. -50 beats -70.
     */
    public final int strength;

    public WifiSignal(int strength) {
        this.strength = strength;
    }
}
