package model;

import net.measurementlab.ndt7.android.models.Location;

/**
 * The running speed test's live result, updated by the test's callbacks and handed to the screen
 * with each state: the phase ("download" or "upload") and its speed in kbit/s, the ping (latency)
 * in ms, the packet loss in percent, the last state code and the server's location.
 */
public class SpeedResult {
    public String testType;
    /**
     * In kbit/s, e.g. 25000 for 25 Mbit/s, the same unit as SpeedSampler's Kbps speeds.
     */
    public double speed;
    public float latency;
    public float packetLoss;
    public int state;
    public Location locationInfo;

    public String getType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
