package text;

import java.util.Locale;

import speedometer.SpeedometerView;

/**
 * The speed text of a gauge by mode: 0 (speed test gauge) the speed with one decimal, 1 (signal
 * gauge) the speed rounded to a whole number.
 */
public final class SpeedTextFormatter implements SpeedometerView.SpeedTextListener {
    public final int mode;

    public SpeedTextFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public String onSpeedTextFormat(float speed) {
        if (mode == 0) {
            // Uses the default locale, so 12.34 shows as "12,3" where a comma is the decimal mark.
            return String.format(Locale.getDefault(), "%.1f", speed);
        }
        // Any mode other than 0 also rounds: 12.5 gives "13".
        return String.valueOf(Math.round(speed));
    }
}
