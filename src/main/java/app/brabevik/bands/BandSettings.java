package app.brabevik.bands;

import java.util.HashMap;

/**
 * Colour palette for the networks: each address keeps the colour it was first given, and new ones
 * take the next colour of the array, wrapping round.
 */
public final class BandSettings {
    public final HashMap assigned = new HashMap();
    public final int[] colors;
    /**
     * Position in colors of the colour that the next unseen address gets.
     */
    public int index;

    public BandSettings(int[] colors) {
        this.colors = colors;
    }
}
