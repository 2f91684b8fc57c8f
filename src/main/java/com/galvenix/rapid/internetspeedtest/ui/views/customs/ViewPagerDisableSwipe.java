/*
 * ViewPager whose drag paging can be switched off: with pagingEnabled false both touch hooks
 * return false without reaching ViewPager, so the pager neither intercepts nor handles swipes;
 * paging starts enabled.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.customs;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerDisableSwipe extends ViewPager {
    public boolean pagingEnabled = true;

    public ViewPagerDisableSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
