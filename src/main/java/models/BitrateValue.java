package models;

/**
 * A bitrate scaled to a readable unit: value in that unit and the unit's label ("Kbps", "Mbps"...).
 */
public class BitrateValue {
    /**
     * value is only meaningful together with unit; two values in different units do not compare.
     */
    public double value;
    public String unit;
}
