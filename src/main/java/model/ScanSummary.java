package model;

import java.util.List;

/**
 * Channel rating of one scan: count is the best-channels text (channel numbers joined by ", "),
 * items the per-channel rating entries. Also named app.brabevik.wifi.SummaryEvent.
 */
public final class ScanSummary {
    public final String count;
    public final List items;

    public ScanSummary(String count, List items) {
        this.count = count;
        this.items = items;
    }
}
