package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SummaryAdapter;

import pairs.TwoTextBinding;

/**
 * A label and value row of SummaryAdapter's info mode (0).
 */
public final class InfoRowHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding binding;

    public InfoRowHolder(SummaryAdapter adapter, TwoTextBinding binding) {
        // Only the binding is kept; the adapter argument is not stored.
        super(binding.root);
        this.binding = binding;
    }
}
