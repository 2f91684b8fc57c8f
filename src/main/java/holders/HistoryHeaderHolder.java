/*
 * Wraps a history day header's binding so the sectioned list can recycle it.
 */
package holders;

import headers.SingleViewBinding;

import sections.SectionHolder;

/**
 * A history day header row.
 */
public final class HistoryHeaderHolder extends SectionHolder {
    public final SingleViewBinding binding;

    public HistoryHeaderHolder(SingleViewBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
