/*
 * RecyclerView adapter for the Wi-Fi scan list, where each row shows one WifiNetwork's BSSID,
 * SSID, channel, signal, estimated distance, security and band. The networks list lives here but
 * is refilled from outside, and a row is highlighted when its BSSID-plus-SSID key matches
 * highlightedKey. View holders are built by looking up nine child views of the inflated item
 * layout, failing at once with the name of the first one missing. The handler, popup and hide task
 * are not used by binding.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import tasks.PeriodicTask;
import databinding.ItemNetworkBinding;
import views.ViewFinder;
import model.WifiNetwork;
import viewholders.NetworkViewHolder;

import java.util.ArrayList;

public final class WifiNetworkAdapter extends RecyclerView.Adapter {

    public final WifiAnalyzerActivity activity;
    /**
     * Mutable backing list: the scan observer clears and refills it and then notifies the adapter,
     * so its size drives getItemCount.
     */
    public final ArrayList networks;
    public final Handler handler;
    public PopupWindow popup;
    /**
     * Null means no row is highlighted, because equalsIgnoreCase(null) is false for every key.
     */
    public String highlightedKey;
    public final PeriodicTask hideTask;

    public WifiNetworkAdapter(WifiAnalyzerActivity activity) {
        super();
        this.activity = activity;
        this.networks = new ArrayList();
        // A Handler built without a looper argument binds to the constructing thread's looper, so
        // the adapter must be created on a looper thread such as the UI thread.
        this.handler = new Handler();
        this.highlightedKey = null;
        this.hideTask = new PeriodicTask(14, this);
    }

    /**
     * Unchecked cast; an out-of-range position throws from ArrayList.get.
     */
    public final WifiNetwork getItem(int position) {
        Object obj = this.networks.get(position);
        return (WifiNetwork) obj;
    }

    @Override
    public final int getItemCount() {
        return this.networks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NetworkViewHolder viewHolder = (NetworkViewHolder) holder;

        WifiNetwork network = (WifiNetwork) this.networks.get(position);
        ItemNetworkBinding binding = viewHolder.binding;

        ((TextView) binding.bssid).setText(String.valueOf(network.getBssid()));

        // A connected network gets a symbol and a space before its SSID; others show the bare
        // SSID.
        if (network.connected) {
            ((TextView) binding.ssid).setText("\u2611 " + network.getSsid());
        } else {
            ((TextView) binding.ssid).setText(network.getSsid());
        }

        TextView channelView = (TextView) binding.channel;
        ImageView iconView = (ImageView) binding.icon;
        CardView rootCard = (CardView) binding.card;

        channelView.setText(network.getChannelLabel());
        ((TextView) binding.channel).setBackgroundColor(network.color);

        ((TextView) binding.level).setText(network.level + " dBm");

        ((TextView) binding.distance).setText("~" + Math.round(network.distance) + "m");

        ((TextView) binding.security).setText(TextUtils.isEmpty(network.capabilities) ? "Unknown" : network.capabilities);
        // Alpha is reset to 0 on every bind, so a recycled row that was highlighted does not keep
        // its 0.2 alpha; only a key match raises it again.
        rootCard.setAlpha(0.0F);

        ((TextView) binding.band).setText(network.channel <= 14 ? "2.4GHz" : "5GHz");

        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or not
        // the icon shows.
        if (network.showIcon) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        // The key is BSSID followed directly by SSID, e.g. "aa:bb:cc" and "Home" give
        // "aa:bb:ccHome", and the comparison below ignores case.
        String currentKey = network.getBssid() + network.getSsid();

        // The chart tap listeners set this same BSSID-plus-SSID key, so its format must stay
        // in step with them.
        if (currentKey.equalsIgnoreCase(this.highlightedKey)) {

            rootCard.setAlpha(0.2F);
            // The card background takes the network's own color, the same color its chart curve
            // uses.
            rootCard.setCardBackgroundColor(network.color);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that exact view.
        int id = R.id.networkCard;
        CardView networkCard = (CardView) ViewFinder.findChildViewById(R.id.networkCard, itemView);
        if (networkCard != null) {
            id = R.id.networkIcon;
            ImageView networkIcon = (ImageView) ViewFinder.findChildViewById(R.id.networkIcon, itemView);
            if (networkIcon != null) {
                id = R.id.networkBand;
                TextView networkBand = (TextView) ViewFinder.findChildViewById(R.id.networkBand, itemView);
                if (networkBand != null) {
                    id = R.id.networkBssid;
                    TextView networkBssid = (TextView) ViewFinder.findChildViewById(R.id.networkBssid, itemView);
                    if (networkBssid != null) {
                        id = R.id.networkChannel;
                        TextView networkChannel = (TextView) ViewFinder.findChildViewById(R.id.networkChannel, itemView);
                        if (networkChannel != null) {
                            id = R.id.networkLevel;
                            TextView networkLevel = (TextView) ViewFinder.findChildViewById(R.id.networkLevel, itemView);
                            if (networkLevel != null) {
                                id = R.id.networkDistance;
                                TextView networkDistance = (TextView) ViewFinder.findChildViewById(R.id.networkDistance, itemView);
                                if (networkDistance != null) {
                                    id = R.id.networkSecurity;
                                    TextView networkSecurity = (TextView) ViewFinder.findChildViewById(R.id.networkSecurity, itemView);
                                    if (networkSecurity != null) {
                                        id = R.id.networkSsid;
                                        TextView networkSsid = (TextView) ViewFinder.findChildViewById(R.id.networkSsid, itemView);
                                        if (networkSsid != null) {
                                            // The item layout's root must be a FrameLayout; any
                                            // other root fails this cast.
                                            FrameLayout frameLayout = (FrameLayout) itemView;
                                            ItemNetworkBinding binding = new ItemNetworkBinding();
                                            binding.root = frameLayout;
                                            binding.card = networkCard;
                                            binding.icon = networkIcon;
                                            binding.band = networkBand;
                                            binding.bssid = networkBssid;
                                            binding.channel = networkChannel;
                                            binding.level = networkLevel;
                                            binding.distance = networkDistance;
                                            binding.security = networkSecurity;
                                            binding.ssid = networkSsid;

                                            // The holder receives this adapter as well as the
                                            // binding.
                                            return new NetworkViewHolder(this, binding);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its resource name, e.g. the networkSsid entry
        // if that view is absent, and a NullPointerException carries it out.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
