package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.DataUsageActivity;

import app.speedtest.ui.ResultsFragment;

import holders.DataUsageAppHolder;
import holders.ResultHolder;

import app.model.AppUsage;
import models.ResultItem;

import views.ViewFinder;

import java.util.ArrayList;

/**
 * One adapter class serves two screens; the constructor used fixes viewType, which selects holder
 * type, layout and item class for every row.
 */
public final class DataUsageAdapter extends RecyclerView.Adapter {
    public final Object owner;
    public final ArrayList items;
    public final int viewType;

    public DataUsageAdapter(DataUsageActivity dataUsageActivity, ArrayList arrayList) {
        // Mode 0 shows the caller's list directly, so changes to that list need a notify call to
        // appear.
        this.viewType = 0;
        this.owner = dataUsageActivity;
        this.items = arrayList;
    }

    public DataUsageAdapter(ResultsFragment resultsFragment) {
        this.viewType = 1;
        this.owner = resultsFragment;
        // Mode 1 starts empty and owns its list; items must be ResultItem.
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Item classes must match the mode: mode 0 casts to AppUsage, any other mode to
        // ResultItem, so a mixed list throws ClassCastException here.
        switch (this.viewType) {
            case 0:
                DataUsageAppHolder appHolder = (DataUsageAppHolder) vh;
                AppUsage item = (AppUsage) this.items.get(position);
                ((TextView) appHolder.binding.secondView).setText(item.label);
                bindings.ThreeViewBinding binding = appHolder.binding;
                ((ImageView) binding.firstView).setImageDrawable(item.icon);
                ((TextView) binding.thirdView).setText(item.usageText);
                ((TextView) binding.secondView).setSelected(true);
                break;
            default:
                ResultHolder toolHolder = (ResultHolder) vh;
                ((TextView) toolHolder.binding.title).setText(((ResultItem) this.items.get(position)).title);
                ((ImageView) toolHolder.binding.icon).setImageResource(((ResultItem) this.items.get(position)).iconRes);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The framework viewType argument is ignored; every row in one adapter uses the same
        // layout.
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data_usage_app, viewGroup, false);
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.app_icon, inflate);
                if (imageView != null) {
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.app_name, inflate);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.usage_text, inflate);
                        if (textView2 != null) {
                            bindings.ThreeViewBinding binding = new bindings.ThreeViewBinding((CardView) inflate, imageView, textView, textView2, 8);
                            return new DataUsageAppHolder(this, binding);
                        }
                        // The parameter is reused to carry the resource ID of the first missing
                        // view into the exception message.
                        viewType = R.id.usage_text;
                    } else {
                        viewType = R.id.app_name;
                    }
                } else {
                    viewType = R.id.app_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewType)));
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool, viewGroup, false);
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.tool_icon, inflate2);
                if (imageView2 != null) {
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tool_title, inflate2);
                    if (textView3 != null) {
                        bindings.ToolRowBinding binding2 = new bindings.ToolRowBinding((CardView) inflate2, imageView2, textView3, 14);
                        return new ResultHolder(this, binding2);
                    }
                    viewType = R.id.tool_title;
                } else {
                    viewType = R.id.tool_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewType)));
        }
    }
}
