package models;

/**
 * One bar of the app detail charts: the app's totals for a day.
 */
public final class DailyUsage {
    public final UsageTotals totals;

    /**
     * The totals object is kept, not copied, so later changes to it show in the bar.
     */
    public DailyUsage(UsageTotals totals) {
        this.totals = totals;
    }
}
