/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: mode 0 lists AppUsage rows
 * for DataUsageActivity from the list it is handed, and mode 1 lists ResultItem rows for
 * ResultsFragment from a list that starts empty. In both onCreateViewHolder and onBindViewHolder,
 * the mode field decides which layout is inflated and which holder and item classes are cast to,
 * not the view type RecyclerView passes in. Rows are filled by position straight from the items
 * list.
 */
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

public final class DataUsageAdapter extends RecyclerView.Adapter {
    /**
     * Holds the activity or fragment that created the adapter; binding never reads it.
     */
    public final Object owner;
    /**
     * Untyped backing list whose elements must match the mode (AppUsage for 0, ResultItem for 1),
     * or the casts in onBindViewHolder fail; in mode 0 it is the caller's own list reference.
     */
    public final ArrayList items;
    /**
     * Adapter mode, 0 or 1, fixed at construction and separate from RecyclerView's per-position
     * view type.
     */
    public final int viewType;

    public DataUsageAdapter(DataUsageActivity activity, ArrayList items) {
        this.viewType = 0;
        this.owner = activity;
        this.items = items;
    }

    public DataUsageAdapter(ResultsFragment toolsFragment) {
        this.viewType = 1;
        this.owner = toolsFragment;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Both modes report one row per list element, with no header or footer rows added.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Mode 0 fills the icon, the app label and the usage text; setSelected(true) on the label
        // is what lets a TextView set to marquee in its layout start scrolling a long name.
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
            // Mode 1 reads the title and the icon resource id from the ResultItem at this
            // position.
            default:
                ResultHolder toolHolder = (ResultHolder) vh;
                ((TextView) toolHolder.binding.title).setText(((ResultItem) this.items.get(position)).title);
                ((ImageView) toolHolder.binding.icon).setImageResource(((ResultItem) this.items.get(position)).iconRes);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Child views are looked up one at a time, and the first missing one ends the chain. Its
        // id is written into the viewType parameter so the NullPointerException names that
        // resource; for example, a layout lacking usage_text gives a message ending in that id's
        // resource name.
        switch (this.viewType) {
            case 0:
                View appView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data_usage_app, viewGroup, false);
                ImageView appIcon = (ImageView) ViewFinder.findChildViewById(R.id.app_icon, appView);
                if (appIcon != null) {
                    TextView appName = (TextView) ViewFinder.findChildViewById(R.id.app_name, appView);
                    if (appName != null) {
                        TextView usageText = (TextView) ViewFinder.findChildViewById(R.id.usage_text, appView);
                        if (usageText != null) {
                            bindings.ThreeViewBinding appBinding = new bindings.ThreeViewBinding((CardView) appView, appIcon, appName, usageText, 8);
                            return new DataUsageAppHolder(this, appBinding);
                        }
                        viewType = R.id.usage_text;
                    } else {
                        viewType = R.id.app_name;
                    }
                } else {
                    viewType = R.id.app_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(appView.getResources().getResourceName(viewType)));
            default:
                // Mode 1 inflates item_tool and needs only an icon and a title.
                View toolView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool, viewGroup, false);
                ImageView toolIcon = (ImageView) ViewFinder.findChildViewById(R.id.tool_icon, toolView);
                if (toolIcon != null) {
                    TextView toolTitle = (TextView) ViewFinder.findChildViewById(R.id.tool_title, toolView);
                    if (toolTitle != null) {
                        bindings.ToolRowBinding toolBinding = new bindings.ToolRowBinding((CardView) toolView, toolIcon, toolTitle, 14);
                        return new ResultHolder(this, toolBinding);
                    }
                    viewType = R.id.tool_title;
                } else {
                    viewType = R.id.tool_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(toolView.getResources().getResourceName(viewType)));
        }
    }
}
