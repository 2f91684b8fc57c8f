package app.brabevik.wifi;

/**
 * A best-channel candidate with the number of networks whose span covers it.
 */
public final class ChannelCandidate {
    public int networkCount;
    public ChannelRating rating;
}
