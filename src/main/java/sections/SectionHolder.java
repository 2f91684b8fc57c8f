package sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the holders of a sectioned list; the low byte of a view type is the row kind (0 header,
 * 1 ghost header, 2 item).
 */
public abstract class SectionHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so one value is shared by every holder and every adapter that reads it.
     */
    public static int baseType;

    public SectionHolder(View itemView) {
        super(itemView);
    }
}
