package app.model;

/**
 * Received (rx) and sent (tx) traffic: byte totals of a period, or speeds in bytes per second for
 * the live sampler.
 */
public final class TrafficData {
    public long rxBytes;
    public long txBytes;
    public float rxSpeed;
    public float txSpeed;

    public long getTotal() {
        // Bytes only. rxSpeed and txSpeed play no part.
        return rxBytes + txBytes;
    }
}
