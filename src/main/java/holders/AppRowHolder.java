package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SummaryAdapter;

/**
 * An app row of SummaryAdapter's app usage mode (1), on the time detail screen.
 */
public final class AppRowHolder extends RecyclerView.ViewHolder {
    public final bindings.ThreeViewBinding binding;

    public AppRowHolder(SummaryAdapter adapter, bindings.ThreeViewBinding binding) {
        // Only the binding is kept; the adapter argument is not stored and the row takes no
        // clicks.
        super(binding.root);
        this.binding = binding;
    }
}
