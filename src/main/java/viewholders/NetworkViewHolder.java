package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.WifiNetworkAdapter;

import com.galvenix.rapid.internetspeedtest.R;

import databinding.ItemNetworkBinding;

/**
 * Row of the Wi-Fi network list. A tap on the row's icon shows the help popup, which the adapter's
 * hideTask closes after five seconds, as the analyzer's own help icon does.
 */
public final class NetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WifiNetworkAdapter adapter;
    public final ItemNetworkBinding binding;

    public NetworkViewHolder(WifiNetworkAdapter adapter, ItemNetworkBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Only the icon listens, so a tap elsewhere on the row opens no popup here.
        binding.icon.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_wifi_help, null);
        // Stored on the adapter so that kind 14 of PeriodicTask can find the popup and close it.
        adapter.popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.popup.setOutsideTouchable(true);
        // Focusable and outside touchable together let back or a touch outside close it before the
        // timer does.
        adapter.popup.setFocusable(true);
        // Shown below the icon, 50 px to the right of its left edge.
        adapter.popup.showAsDropDown(view, 50, 0);
        // Cancels a pending close left by an earlier tap, so the new popup gets its full 5000 ms.
        adapter.handler.removeCallbacks(adapter.hideTask);
        adapter.handler.postDelayed(adapter.hideTask, 5000L);
    }
}
