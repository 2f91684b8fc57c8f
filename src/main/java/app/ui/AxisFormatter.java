/*
 * Chart label formatter whose behaviour is fixed by a mode number at construction. Some modes
 * print byte counts, and others map float axis positions to Wi-Fi channel labels or shifted signal
 * levels. A mode a method does not handle falls back to the base formatter.
 */
package app.ui;

import app.speedtest.NetworkUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ChartFormatter;

public final class AxisFormatter extends ChartFormatter {
    public final int mode;

    public AxisFormatter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public String formatEntry(Entry entry) {
        // Modes 0 and 2 show the entry's y value as bytes in upper case; the float is truncated to
        // long first, so 1536.9 is formatted as 1536.
        switch (this.mode) {
            case 0:
            case 2:
                return NetworkUtils.formatBytes((long) entry.y).toUpperCase();
            default:
                return super.formatEntry(entry);
        }
    }

    @Override
    public String formatValue(float value) {
        switch (this.mode) {
            case 3: {
                // In mode 3 a negative position gets the "Ch" heading, and only channels 1 to 13
                // are numbered, while 0 and 14 and above are blank; for example 6.7 truncates to 6
                // and prints "6".
                if (value < 0.0f) {
                    return "Ch";
                }
                int channel = (int) value;
                return (channel <= 0 || channel >= 14) ? "" : String.valueOf(channel);
            }
            // Modes 4 to 7 each give one position the "Ch" heading, blank the position right after
            // it, and blank everything above the range top (64, 144, 165, 128); mode 6 also shows
            // 163 as "...".
            case 4: {
                int channel = (int) value;
                if (channel == 32) {
                    return "Ch";
                }
                return (channel == 33 || channel > 64) ? "" : String.valueOf(channel);
            }
            case 5:
                if (value == 130.0f) {
                    return "Ch";
                }
                if (value == 131.0f || value > 144.0f) {
                    return "";
                }
                return String.valueOf((int) value);
            case 6:
                if (value == 147.0f) {
                    return "Ch";
                }
                if (value == 148.0f || value > 165.0f) {
                    return "";
                }
                return value == 163.0f ? "..." : String.valueOf((int) value);
            case 7: {
                int channel = (int) value;
                if (channel == 98) {
                    return "Ch";
                }
                return (channel == 99 || channel > 128) ? "" : String.valueOf(channel);
            }
            case 8: {
                // Mode 8 shifts by 100, so position 30 reads "-70"; position 0 instead gets "Q"
                // followed by a line break.
                int level = (int) value;
                if (level == 0) {
                    return "Q\n";
                }
                return String.valueOf(level - 100);
            }
            default:
                return super.formatValue(value);
        }
    }

    @Override
    public String formatAxisValue(float value) {
        switch (this.mode) {
            // Only mode 1 changes axis values, printing them as bytes.
            case 1:
                return NetworkUtils.formatBytes((long) value);
            default:
                return super.formatAxisValue(value);
        }
    }
}
