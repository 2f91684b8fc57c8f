// Stand-in for material's CarouselLayoutManager (not in material 1.4.0): a horizontal list layout
// whose posted refresh step lays its items out again.
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /** Lays the items out again after the carousel's size changed. */
    public void refreshKeylineState() {
        requestLayout();
    }
}
