package provider;

import app.model.AppUsage;

import java.util.Comparator;

/**
 * Orders the data usage app list: most bytes first.
 */
public final class ItemComparator implements Comparator<AppUsage> {
    @Override
    public int compare(AppUsage first, AppUsage second) {
        // The arguments are reversed for descending order; Long.compare avoids the overflow of
        // subtracting two totals.
        return Long.compare(second.totalBytes, first.totalBytes);
    }
}
