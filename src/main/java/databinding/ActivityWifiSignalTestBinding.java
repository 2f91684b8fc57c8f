/*
 * Inflates the Wi-Fi signal test layout and looks up each of its views once, keeping them in final
 * fields. The constructor is private, so inflate is the only way to build one. Every lookup goes
 * through find, which fails at once with the view's resource name when the layout lacks an id,
 * instead of leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.gauge.SpeedometerSignalCustom;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

/**
 * Views of the Wi-Fi signal test layout (R.layout.activity_wifi_signal_test).
 */
public final class ActivityWifiSignalTestBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding toolbarLayout;
    public final LinearLayout wifiConnectedLayout;
    public final TextView ssidText;
    public final TextView wifiStatusText;
    public final Button enableWifiButton;
    public final RipplePulseLayout rippleBackground;
    public final SpeedometerSignalCustom speedometer;
    public final LinearLayout signalStatusLayout;
    public final TextView signalLevelText;
    public final TextView signalStrengthText;
    public final Button measureButton;
    public final Button testActionButton;
    public final RecyclerView signalList;
    public final TextView emptyView;
    public final LinearLayout bannerContainer;

    private ActivityWifiSignalTestBinding(View root) {
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        this.rootView = (LinearLayout) root;
        // The toolbar is found as a plain view and then handed to ToolbarBinding.bind, whose
        // binding gives access to its children.
        this.toolbarLayout = ToolbarBinding.bind(find(root, R.id.toolbar));
        this.wifiConnectedLayout = (LinearLayout) find(root, R.id.wifiConnectedLayout);
        this.ssidText = (TextView) find(root, R.id.ssidText);
        this.wifiStatusText = (TextView) find(root, R.id.wifiStatusText);
        this.enableWifiButton = (Button) find(root, R.id.enableWifiButton);
        this.rippleBackground = (RipplePulseLayout) find(root, R.id.rippleBackground);
        this.speedometer = (SpeedometerSignalCustom) find(root, R.id.speedometer);
        this.signalStatusLayout = (LinearLayout) find(root, R.id.signalStatusLayout);
        this.signalLevelText = (TextView) find(root, R.id.signalLevelText);
        this.signalStrengthText = (TextView) find(root, R.id.signalStrengthText);
        this.measureButton = (Button) find(root, R.id.measureButton);
        this.testActionButton = (Button) find(root, R.id.testActionButton);
        this.signalList = (RecyclerView) find(root, R.id.signalList);
        this.emptyView = (TextView) find(root, R.id.emptyView);
        this.bannerContainer = (LinearLayout) find(root, R.id.bannerContainer);
    }

    private static View find(View root, int id) {
        // findViewById searches root and all its descendants and returns the first match, or null
        // if there is none.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full name in package:type/entry form, ending for example
            // in id/ssidText, so the message names the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivityWifiSignalTestBinding inflate(LayoutInflater inflater) {
        // No parent and false for attachToRoot return the root unattached; the caller must still
        // place it, for example with setContentView(getRoot()).
        return new ActivityWifiSignalTestBinding(inflater.inflate(R.layout.activity_wifi_signal_test, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
