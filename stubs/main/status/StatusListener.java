// Stand-in name for ViewPager's OnPageChangeListener as the main screen's page listener implements
// it: a selected page is reported as onStatusChanged.
package status;

import androidx.viewpager.widget.ViewPager;

public interface StatusListener extends ViewPager.OnPageChangeListener {
    void onStatusChanged(int status);

    @Override
    default void onPageSelected(int position) {
        onStatusChanged(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
