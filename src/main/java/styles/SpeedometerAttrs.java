package styles;

import com.galvenix.rapid.internetspeedtest.R;

/**
 * Styleable of RoundedRectBarChart: its first attribute is the corner radius of the bars.
 */
public final class SpeedometerAttrs {
    /**
     * This is the same array as R's, so R's index constants apply to attributes read with it.
     */
    public static final int[] styleable = R.styleable.RoundedRectBarChart;

    private SpeedometerAttrs() {
    }
}
