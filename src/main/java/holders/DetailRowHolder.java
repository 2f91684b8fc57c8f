package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SummaryAdapter;

import pairs.TwoTextBinding;

/**
 * A label and value row of SummaryAdapter's detail mode (2): a recorded signal test location.
 */
public final class DetailRowHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding binding;

    public DetailRowHolder(SummaryAdapter adapter, TwoTextBinding binding) {
        // Only the binding is kept; the adapter argument is not stored and the row takes no
        // clicks.
        super(binding.root);
        this.binding = binding;
    }
}
