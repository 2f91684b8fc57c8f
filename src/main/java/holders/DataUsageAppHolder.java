/*
 * Shows one app row of the data usage list and turns a tap into a launch of that app's detail
 * screen. The constructor registers the holder as the row's click listener. onClick reads the
 * row's AppUsage from the adapter, copies it into a parcelable AppDataUsage, and starts
 * AppDetailDataUsageActivity with it and the owning screen's selected period.
 */
package holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppUsage;
import app.speedtest.NetworkUtils;
import app.ui.DataUsageAdapter;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.AppDetailDataUsageActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;

import models.AppDataUsage;

/**
 * An app card of the data usage screen; a tap opens the app's detail for the selected period
 * (extras "filter" and "app_data_usage").
 */
public final class DataUsageAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DataUsageAdapter adapter;
    public final bindings.ThreeViewBinding binding;

    public DataUsageAppHolder(DataUsageAdapter adapter, bindings.ThreeViewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        // A row that is being removed or has not been laid out yet reports NO_POSITION, and
        // indexing items with it would fail, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppUsage item = (AppUsage) adapter.items.get(position);
        AppDataUsage data = new AppDataUsage();
        data.appName = item.label;
        data.packageName = item.packageName;
        data.uid = item.uid;
        // The total is copied as already formatted text, while Wi-Fi and mobile bytes are
        // formatted here by NetworkUtils.formatBytes.
        data.totalUsage = item.usageText;
        data.wifiUsage = NetworkUtils.formatBytes(item.wifiBytes);
        data.mobileUsage = NetworkUtils.formatBytes(item.mobileBytes);
        Context context = view.getContext();
        Intent intent = new Intent(context, AppDetailDataUsageActivity.class);
        // adapter.owner must be a DataUsageActivity, or this cast throws when the row is tapped.
        intent.putExtra("filter", ((DataUsageActivity) adapter.owner).selectedPeriod);
        intent.putExtra("app_data_usage", data);
        context.startActivity(intent);
    }
}
