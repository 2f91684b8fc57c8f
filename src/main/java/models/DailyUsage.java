package models;

/**
 * One bar of the app detail charts: a day's label and the app's totals for that day.
 */
public final class DailyUsage {
    public final String label;
    public final UsageTotals totals;

    public DailyUsage(String label, UsageTotals totals) {
        this.label = label;
        this.totals = totals;
    }
}
