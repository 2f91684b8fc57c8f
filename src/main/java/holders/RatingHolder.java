package holders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A channel rating row of SummaryAdapter's rating mode (3).
 */
public final class RatingHolder extends RecyclerView.ViewHolder {
    public final bindings.ThreeViewBinding binding;

    public RatingHolder(bindings.ThreeViewBinding binding) {
        // The binding's root is the row's item view; rating rows take no clicks.
        super(binding.root);
        this.binding = binding;
    }
}
