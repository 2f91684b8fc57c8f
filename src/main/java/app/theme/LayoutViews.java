package app.theme;

import android.view.View;

import bindings.ToolbarBinding;

/**
 * The views of a screen's layout, filled by the screen after inflating it; kind 0 is the network
 * speed graph.
 */
public final class LayoutViews {
    public View root;
    public ToolbarBinding toolbar;
    public View primaryIcon;
    public View secondaryIcon;
    public View chart;
    public View networkTypeText;
    public View downloadSpeedText;
    public View uploadSpeedText;
    public View ipAddressText;
    public View gatewayText;
    public View remoteInfoText;
    public View remoteDetailText;

    /**
     * Kind is not stored; every field stays null until the screen assigns it.
     */
    public LayoutViews(int kind) {
    }
}
