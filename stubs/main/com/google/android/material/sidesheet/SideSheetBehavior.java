// Stand-in for material's SideSheetBehavior (not in material 1.4.0): the drag helper, the sheet
// state and the state setter that its settle runnable uses.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The drag helper, null until the sheet is laid out. */
    public ViewDragHelper viewDragHelper;
    /** The current state; 2 while settling. */
    public int state = 5;

    /** Sets the state without animating. */
    public void setStateInternal(int state) {
        // Only the state is stored; material's setStateInternal also notifies state callbacks.
        this.state = state;
    }
}
