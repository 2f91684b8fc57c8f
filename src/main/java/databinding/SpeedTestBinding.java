/*
 * Holds the twenty-four views of the speed test layout as final references, so callers reach each
 * view by field instead of looking it up again. The constructor takes every view in field order
 * and stores it unchanged. It looks nothing up, checks nothing for null and casts nothing.
 * Whatever finds the views must therefore pass them in the right order and as the right types.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.gauge.SpeedometerCustom;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the speed test layout (R.layout.fragment_speed_test), in the order SpeedTestFragment.onCreateView finds
 * them. resultCard is the layout's root, the picture the share button sends.
 */
public final class SpeedTestBinding {
    public final RelativeLayout resultCard;
    public final MaterialButton speedButton;
    public final MaterialButton historyButton;
    public final RipplePulseLayout startRipple;
    public final CardView clientIpCard;
    public final CardView serverCard;
    public final FrameLayout adFrame;
    public final ImageView gaugeImage;
    public final LinearLayout resultsLayout;
    public final LinearLayout testFrame;
    public final ScrollView detailsScroll;
    public final CardView infoCard;
    public final ProgressBar loadingView;
    /**
     * The gauge is the app's own SpeedometerCustom type, so code that drives it depends on that
     * class's methods rather than on a platform widget's.
     */
    public final SpeedometerCustom speedometer;
    public final TextView clientIpDetailText;
    public final TextView clientIpText;
    /**
     * Units and values are separate TextViews for both download and upload, so code that rescales
     * a number must also set the matching unit text, or the two will disagree.
     */
    public final TextView downloadUnit;
    public final TextView downloadValue;
    public final TextView packetLossText;
    public final TextView pingValue;
    public final TextView serverDetailText;
    public final TextView serverText;
    public final TextView uploadUnit;
    public final TextView uploadValue;

    /**
     * Several parameters share a type: three CardViews, two MaterialButtons, two LinearLayouts and
     * ten TextViews. Swapping two of the same type in a call still compiles, and shows only at run
     * time as the wrong view being updated. Keep every call site in this exact parameter order.
     */
    public SpeedTestBinding(RelativeLayout resultCard, MaterialButton speedButton, MaterialButton historyButton,
            RipplePulseLayout startRipple, CardView clientIpCard, CardView serverCard, FrameLayout adFrame,
            ImageView gaugeImage, LinearLayout resultsLayout, LinearLayout testFrame, ScrollView detailsScroll,
            CardView infoCard, ProgressBar loadingView, SpeedometerCustom speedometer,
            TextView clientIpDetailText, TextView clientIpText, TextView downloadUnit, TextView downloadValue,
            TextView packetLossText, TextView pingValue, TextView serverDetailText, TextView serverText,
            TextView uploadUnit, TextView uploadValue) {
        this.resultCard = resultCard;
        this.speedButton = speedButton;
        this.historyButton = historyButton;
        this.startRipple = startRipple;
        this.clientIpCard = clientIpCard;
        this.serverCard = serverCard;
        this.adFrame = adFrame;
        this.gaugeImage = gaugeImage;
        this.resultsLayout = resultsLayout;
        this.testFrame = testFrame;
        this.detailsScroll = detailsScroll;
        this.infoCard = infoCard;
        this.loadingView = loadingView;
        this.speedometer = speedometer;
        this.clientIpDetailText = clientIpDetailText;
        this.clientIpText = clientIpText;
        this.downloadUnit = downloadUnit;
        this.downloadValue = downloadValue;
        this.packetLossText = packetLossText;
        this.pingValue = pingValue;
        this.serverDetailText = serverDetailText;
        this.serverText = serverText;
        this.uploadUnit = uploadUnit;
        this.uploadValue = uploadValue;
    }
}
