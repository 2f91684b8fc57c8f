/*
 * Click listener that resets the owning ResultsFragment; the kind 0 branch and every other kind
 * both call reset(), so the kind number does not change the effect.
 */
package app.speedtest.ui;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final int clickKind;

    public final ResultsFragment owner;

    public ResetClickListener(ResultsFragment toolsFragment, int kind) {
        this.clickKind = kind;
        this.owner = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickKind) {
            case 0:
                this.owner.reset();
                return;
            default:
                this.owner.reset();
                return;
        }
    }
}
