package models;

/**
 * A label and its value, one row of a two-text list (a stored result's details, a signal test's
 * readings).
 */
public final class InfoRow {
    public final String label;
    public final String value;

    /**
     * Both strings are stored as given; no formatting happens here.
     */
    public InfoRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
