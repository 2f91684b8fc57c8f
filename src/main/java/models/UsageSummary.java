package models;

import java.util.ArrayList;

/**
 * An app's usage over a week or a month: one DailyUsage per day, the day labels in the same order,
 * and the totals of all days.
 */
public final class UsageSummary {
    public final ArrayList<DailyUsage> dailyUsages;
    public final ArrayList<String> labels;
    /**
     * labels must keep the same length and order as dailyUsages; label i names bar i.
     */
    public final UsageTotals totals;

    public UsageSummary(ArrayList<DailyUsage> dailyUsages, ArrayList<String> labels, UsageTotals totals) {
        this.dailyUsages = dailyUsages;
        this.labels = labels;
        this.totals = totals;
    }
}
