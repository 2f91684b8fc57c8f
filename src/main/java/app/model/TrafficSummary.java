package app.model;

import java.util.ArrayList;

/**
 * The data usage chart's result: the periods (one bar each), their labels in the same order and
 * the traffic they add up to.
 */
public final class TrafficSummary {
    public final ArrayList items;
    /**
     * Parallel to items: labels.get(i) belongs to items.get(i), so both keep the same order and
     * length.
     */
    public final ArrayList labels;
    public final TrafficData summary;

    public TrafficSummary(ArrayList items, ArrayList labels, TrafficData summary) {
        this.items = items;
        this.labels = labels;
        this.summary = summary;
    }
}
