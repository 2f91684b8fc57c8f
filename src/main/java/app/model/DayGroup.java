package app.model;

import java.util.ArrayList;

/**
 * The history results of one calendar day, newest first; timestamp is that of its first result
 * and dates the day header.
 */
public final class DayGroup {
    /**
     * Comes from the first, newest item, so it dates the header rather than each result.
     */
    public long timestamp;
    public final ArrayList items = new ArrayList();
}
