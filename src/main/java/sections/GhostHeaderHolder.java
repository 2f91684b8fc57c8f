package sections;

import android.view.View;

/**
 * The empty row that follows each section header.
 */
public final class GhostHeaderHolder extends SectionHolder {
    /**
     * Adds nothing to SectionHolder; the class alone marks a row as the ghost header kind.
     */
    public GhostHeaderHolder(View itemView) {
        super(itemView);
    }
}
