package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one row of the Wi-Fi network list, filled in by WifiNetworkAdapter.onCreateViewHolder.
 */
public final class ItemNetworkBinding {
    /**
     * Fields are not final; they stay null until the row holder fills them in.
     */
    public FrameLayout root;
    public CardView card;
    public ImageView icon;
    public TextView band;
    public TextView bssid;
    public TextView channel;
    public TextView level;
    public TextView distance;
    public TextView security;
    public TextView ssid;
}
