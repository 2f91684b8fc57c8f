package headers;

import android.view.View;

/**
 * View binding of a layout whose root holds one looked-up child (kind 9: the history day header
 * and its date text).
 */
public final class SingleViewBinding {
    /**
     * The holder hands this root to RecyclerView.ViewHolder as its item view.
     */
    public final View root;
    public final View child;

    public SingleViewBinding(View root, int kind, View child) {
        this.root = root;
        this.child = child;
    }
}
