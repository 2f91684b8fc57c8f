/*
 * Feeds a RecyclerView in one of four modes fixed at construction. Mode 0 shows label/value info
 * rows, 1 app usage rows, 2 location detail rows, and any other value channel rating rows. As in
 * the data usage adapter, the mode field, not RecyclerView's view type, picks the layout in
 * onCreateViewHolder and the casts in onBindViewHolder. The items list must therefore hold
 * InfoRow, AppUsage, InfoRow or NetworkEntry objects to match the mode. The no-argument
 * constructor starts in mode 2 with an empty list of its own.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.rapid.internetspeedtest.R;

import holders.AppRowHolder;
import holders.DetailRowHolder;
import holders.InfoRowHolder;
import holders.RatingHolder;

import app.model.AppUsage;
import models.InfoRow;

import pairs.TwoTextBinding;

import views.ViewFinder;

import app.brabevik.wifi.NetworkEntry;

import java.util.ArrayList;

public final class SummaryAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference and read on every bind, so changes to it show only after a notify call.
     */
    public final ArrayList items;
    /**
     * Any value other than 0, 1 or 2 selects the channel rating mode.
     */
    public final int viewType;

    public SummaryAdapter(ArrayList items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    public SummaryAdapter() {
        this.viewType = 2;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        switch (this.viewType) {
            case 0:
                // Mode 0 writes the label into secondText and the value into firstText;
                // onCreateViewHolder passes the value view before the label view to
                // TwoTextBinding.
                InfoRowHolder infoHolder = (InfoRowHolder) vh;
                InfoRow infoRow = (InfoRow) this.items.get(position);
                infoHolder.binding.secondText.setText(infoRow.label);
                infoHolder.binding.firstText.setText(infoRow.value);
                break;
            case 1:
                // App rows bind the same way as the data usage adapter's mode 0: icon, label,
                // usage text, and a selected label for marquee scrolling.
                AppRowHolder appHolder = (AppRowHolder) vh;
                AppUsage appUsage = (AppUsage) this.items.get(position);
                ((TextView) appHolder.binding.secondView).setText(appUsage.label);
                bindings.ThreeViewBinding binding = appHolder.binding;
                ((ImageView) binding.firstView).setImageDrawable(appUsage.icon);
                ((TextView) binding.thirdView).setText(appUsage.usageText);
                ((TextView) binding.secondView).setSelected(true);
                break;
            case 2:
                // Mode 2 uses the reverse order, with the label in firstText and the value in
                // secondText; locationLabel and locationValue are passed to TwoTextBinding in that
                // order.
                DetailRowHolder detailHolder = (DetailRowHolder) vh;
                InfoRow detailRow = (InfoRow) this.items.get(position);
                detailHolder.binding.firstText.setText(detailRow.label);
                detailHolder.binding.secondText.setText(detailRow.value);
                break;
            default:
                // The channel number is shown as text, and margin is used directly as the star
                // rating.
                RatingHolder ratingHolder = (RatingHolder) vh;
                ((TextView) ratingHolder.binding.thirdView).setText(String.valueOf(((NetworkEntry) this.items.get(position)).channelNumber));
                ((RatingBar) ratingHolder.binding.secondView).setRating(((NetworkEntry) this.items.get(position)).margin);
                // The caption view appears only under the last row; with four entries only
                // position 3 shows it. Every other row sets it to GONE so a recycled view does not
                // keep a stale caption.
                if (position == this.items.size() - 1) {
                    ((TextView) ratingHolder.binding.firstView).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((TextView) ratingHolder.binding.firstView).setVisibility(View.GONE);
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each mode inflates its own layout and checks the required children in order; the first
        // missing id replaces the viewType parameter so the NullPointerException names that
        // resource.
        switch (this.viewType) {
            case 0:
                View infoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_info_row, viewGroup, false);
                TextView valueText = (TextView) ViewFinder.findChildViewById(R.id.tv_info_value, infoView);
                if (valueText != null) {
                    TextView labelText = (TextView) ViewFinder.findChildViewById(R.id.tv_info_label, infoView);
                    if (labelText != null) {
                        TwoTextBinding infoBinding = new TwoTextBinding((LinearLayout) infoView, valueText, labelText);
                        return new InfoRowHolder(this, infoBinding);
                    }
                    viewType = R.id.tv_info_label;
                } else {
                    viewType = R.id.tv_info_value;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(infoView.getResources().getResourceName(viewType)));
            case 1:
                // Unlike the data usage adapter's app row, this layout is cast to a FrameLayout
                // root.
                View appView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time_detail_app, viewGroup, false);
                ImageView appIcon = (ImageView) ViewFinder.findChildViewById(R.id.app_icon, appView);
                if (appIcon != null) {
                    TextView appName = (TextView) ViewFinder.findChildViewById(R.id.app_name, appView);
                    if (appName != null) {
                        TextView usageText = (TextView) ViewFinder.findChildViewById(R.id.usage_text, appView);
                        if (usageText != null) {
                            bindings.ThreeViewBinding appBinding = new bindings.ThreeViewBinding((FrameLayout) appView, appIcon, appName, usageText, 9);
                            return new AppRowHolder(this, appBinding);
                        }
                        viewType = R.id.usage_text;
                    } else {
                        viewType = R.id.app_name;
                    }
                } else {
                    viewType = R.id.app_icon;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(appView.getResources().getResourceName(viewType)));
            case 2:
                View locationView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_signal_location, viewGroup, false);
                TextView locationLabel = (TextView) ViewFinder.findChildViewById(R.id.locationLabel, locationView);
                if (locationLabel != null) {
                    TextView locationValue = (TextView) ViewFinder.findChildViewById(R.id.locationValue, locationView);
                    if (locationValue != null) {
                        TwoTextBinding detailBinding = new TwoTextBinding((LinearLayout) locationView, locationLabel, locationValue);
                        return new DetailRowHolder(this, detailBinding);
                    }
                    viewType = R.id.locationValue;
                } else {
                    viewType = R.id.locationLabel;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(locationView.getResources().getResourceName(viewType)));
            default:
                // The rating layout needs a caption, a RatingBar and a channel text; the
                // RatingHolder is built without a reference to this adapter, unlike the other
                // holders here.
                View ratingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel_rating, viewGroup, false);
                TextView ratingCaption = (TextView) ViewFinder.findChildViewById(R.id.ratingCaption, ratingView);
                if (ratingCaption != null) {
                    RatingBar channelRating = (RatingBar) ViewFinder.findChildViewById(R.id.channelRating, ratingView);
                    if (channelRating != null) {
                        TextView networkChannel = (TextView) ViewFinder.findChildViewById(R.id.networkChannel, ratingView);
                        if (networkChannel != null) {
                            bindings.ThreeViewBinding ratingBinding = new bindings.ThreeViewBinding((LinearLayout) ratingView, ratingCaption, channelRating, networkChannel, 10);
                            return new RatingHolder(ratingBinding);
                        }
                        viewType = R.id.networkChannel;
                    } else {
                        viewType = R.id.channelRating;
                    }
                } else {
                    viewType = R.id.ratingCaption;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(ratingView.getResources().getResourceName(viewType)));
        }
    }
}
