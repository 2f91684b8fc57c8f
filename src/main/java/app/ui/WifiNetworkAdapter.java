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

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import tasks.PeriodicTask;
import databinding.ItemNetworkBinding;
import views.ViewFinder;
import model.WifiNetwork;
import viewholders.NetworkViewHolder;

import java.util.ArrayList;

/**
 * Channel list adapter; the row whose key matches highlightedKey is tinted with its network
 * colour.
 */
public final class WifiNetworkAdapter extends RecyclerView.Adapter {

    public final WifiAnalyzerActivity activity;
    /**
     * The list is cleared and refilled from outside, so its reference must not change.
     */
    public final ArrayList networks;
    public final Handler handler;
    public PopupWindow popup;
    public String highlightedKey;
    public final PeriodicTask hideTask;

    public WifiNetworkAdapter(WifiAnalyzerActivity activity) {
        super();
        this.activity = activity;
        this.networks = new ArrayList();
        this.handler = new Handler();
        this.highlightedKey = null;
        this.hideTask = new PeriodicTask(14, this);
    }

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
        // The card starts fully transparent on every bind, so a recycled view does not keep an old
        // highlight; only the highlighted row becomes visible, at 0.2 alpha.
        rootCard.setAlpha(0.0F);

        ((TextView) binding.band).setText(network.channel <= 14 ? "2.4GHz" : "5GHz");

        if (network.showIcon) {
            iconView.setVisibility(0);
        } else {
            iconView.setVisibility(4);
        }

        // The key is the BSSID followed by the SSID, compared ignoring case; a null highlightedKey
        // matches nothing.
        String currentKey = network.getBssid() + network.getSsid();

        // The chart tap listeners set this same BSSID-plus-SSID key, so its format must stay
        // in step with them.
        if (currentKey.equalsIgnoreCase(this.highlightedKey)) {

            rootCard.setAlpha(0.2F);
            rootCard.setCardBackgroundColor(network.color);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each child view is looked up in turn; id holds the one being checked, so the exception
        // names the first view that is missing.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558485, parent, false);
        int id = 2131361981;
        CardView cardView = (CardView) ViewFinder.findChildViewById(2131361981, itemView);
        if (cardView != null) {
            id = 2131362146;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362146, itemView);
            if (imageView != null) {
                id = 2131362482;
                TextView textView = (TextView) ViewFinder.findChildViewById(2131362482, itemView);
                if (textView != null) {
                    id = 2131362485;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131362485, itemView);
                    if (textView2 != null) {
                        id = 2131362487;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(2131362487, itemView);
                        if (textView3 != null) {
                            id = 2131362493;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(2131362493, itemView);
                            if (textView4 != null) {
                                id = 2131362496;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(2131362496, itemView);
                                if (textView5 != null) {
                                    id = 2131362516;
                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(2131362516, itemView);
                                    if (textView6 != null) {
                                        id = 2131362533;
                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(2131362533, itemView);
                                        if (textView7 != null) {
                                            FrameLayout frameLayout = (FrameLayout) itemView;
                                            ItemNetworkBinding binding = new ItemNetworkBinding();
                                            binding.root = frameLayout;
                                            binding.card = cardView;
                                            binding.icon = imageView;
                                            binding.band = textView;
                                            binding.bssid = textView2;
                                            binding.channel = textView3;
                                            binding.level = textView4;
                                            binding.distance = textView5;
                                            binding.security = textView6;
                                            binding.ssid = textView7;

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

        // A missing view fails fast with its resource name, instead of causing a null dereference
        // later during binding.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
