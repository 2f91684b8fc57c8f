package holders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A channel rating row of SummaryAdapter's rating mode (3).
 */
public final class RatingHolder extends RecyclerView.ViewHolder {
    public final E.h binding;

    public RatingHolder(E.h binding) {
        super(binding.root);
        this.binding = binding;
    }
}
