/*
 * Holds three clock readings: wall-clock epoch millis, elapsed realtime and uptime millis. Two
 * instances are equal only when all three match, and hashCode mixes the same three fields, so the
 * class works as a value key.
 */
package startup;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupTime) {
            StartupTime other = (StartupTime) o;
            if (epochMillis == other.epochMillis &&
                    elapsedRealtime == other.elapsedRealtime &&
                    uptimeMillis == other.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int result = 1000003;
        // Each long is folded to 32 bits by XORing its upper half into its lower half before it is
        // mixed in with the multiplier 1000003.
        result ^= (int) (epochMillis ^ (epochMillis >>> 32));
        result *= 1000003;
        result ^= (int) (elapsedRealtime ^ (elapsedRealtime >>> 32));
        result *= 1000003;
        result ^= (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        return result;
    }

    public final String toString() {
        return "StartupTime{" +
                "epochMillis=" + epochMillis +
                ", elapsedRealtime=" + elapsedRealtime +
                ", uptimeMillis=" + uptimeMillis + "}";
    }
}
