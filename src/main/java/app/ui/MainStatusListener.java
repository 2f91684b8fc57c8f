/*
 * Listens to the main view pager and keeps the toolbar title in step with the page index. Scroll
 * progress and scroll state are ignored; only the final selection matters.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import androidx.viewpager.widget.ViewPager;

/**
 * Sets the toolbar title to the name of the selected page.
 */
public final class MainStatusListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by the listener interface; nothing happens while the user drags.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int page) {
        MainActivity activity = this.activity;
        // Page order is fixed as 0 speed test, 1 tools, 2 settings; an index outside 0 to 2 leaves
        // the previous title in place.
        if (page == 0) {
            String label = activity.getString(R.string.title_speed_test);
            ((AppCompatTextView) activity.binding.title).setText(label);

        } else if (page == 1) {

            String label = activity.getString(R.string.title_tools);
            ((AppCompatTextView) activity.binding.title).setText(label);


        } else if (page == 2) {

            String label = activity.getString(R.string.title_settings);
            ((AppCompatTextView) activity.binding.title).setText(label);


        }

    }
}
