/*
 * Chart formatter with two modes. Mode 0 labels points with a Wi-Fi network's label, prefixed with
 * a checkbox when that network is connected. Mode 1 prints numbers with digit grouping and a fixed
 * count of decimals. The formatter field holds the WifiNetwork or the DecimalFormat to match.
 */
package app.ui;

import com.github.mikephil.charting.formatter.ChartFormatter;
import model.WifiNetwork;

import java.text.DecimalFormat;

public final class LabelFormatter extends ChartFormatter {
    public final int mode;
    public Object formatter;

    public LabelFormatter(WifiNetwork network) {
        super();
        this.mode = 0;
        this.formatter = network;
    }

    public LabelFormatter(int decimalPlaces) {
        super();
        this.mode = 1;
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public final String formatValue(float value) {
        switch (this.mode) {
            case 0:
                WifiNetwork network = (WifiNetwork) this.formatter;
                // A zero value gets no label, so only non-zero points show the network.
                if (value == 0.0f) {
                    return "";
                }
                if (network.connected) {
                    return "☑ " + network.getLabel();
                }
                return network.getLabel();
            default:
                return ((DecimalFormat) this.formatter).format(value);
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer sb = new StringBuffer();
        // The decimal point is added only before the first zero. For example, 2 places gives
        // "###,###,###,##0.00", so 1234.5 prints as "1,234.50" in an English locale, while 0
        // places gives a whole-number pattern.
        for (int place = 0; place < decimalPlaces; place++) {
            if (place == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        this.formatter = new DecimalFormat("###,###,###,##0" + sb.toString());
    }
}
