package model;

import java.util.List;

/**
 * Channel rating of one scan: bestChannels is the best-channels text (channel numbers joined by
 * ", "), items the per-channel rating entries. Also named app.brabevik.wifi.SummaryEvent.
 */
public final class ScanSummary {
    /**
     * E.g. best channels 1, 6 and 11 give "1, 6, 11".
     */
    public final String bestChannels;
    public final List items;

    public ScanSummary(String bestChannels, List items) {
        this.bestChannels = bestChannels;
        this.items = items;
    }
}
