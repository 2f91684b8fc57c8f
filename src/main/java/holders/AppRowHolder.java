package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SummaryAdapter;

/**
 * An app row of SummaryAdapter's app usage mode (1), on the time detail screen.
 */
public final class AppRowHolder extends RecyclerView.ViewHolder {
    public final E.h binding;

    public AppRowHolder(SummaryAdapter adapter, E.h binding) {
        super(binding.root);
        this.binding = binding;
    }
}
