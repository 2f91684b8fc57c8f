package app.brabevik.wifi;

/**
 * One channel of the rating list: frequency holds the centre frequency in MHz, channelNumber the
 * channel number and margin the rating on a ten-step scale (10 = no signal on the channel).
 */
public final class NetworkEntry {
    /**
     * In MHz. channelNumber is stored separately and is not derived from it here.
     */
    public int frequency;
    public int channelNumber;
    public int margin;
}
