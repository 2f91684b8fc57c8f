package app.brabevik.wifi;

/**
 * One channel of the rating list: channel holds the centre frequency in MHz, level the channel
 * number and margin the rating on a ten-step scale (10 = no signal on the channel).
 */
public final class ChannelRating {
    public int channel;
    public int level;
    public int margin;
}
