/* Stand-in for the gauge library's styleable (attrs.SpeedometerAttrs, not served): the layout
   attributes the gauges read; index 0 is the colour of the gauge's background arc. */
package attrs;

import com.galvenix.rapid.internetspeedtest.R;

public final class SpeedometerAttrs {

    public static final int[] STYLEABLE = R.styleable.SpeedometerView;
}
