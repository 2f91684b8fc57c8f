package app.widget;

import viewsupport.InsetsDispatcher;
import viewsupport.ViewRegistry;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Requests insets once, on the first attach, and then removes itself so later attaches do nothing.
 */
public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        InsetsDispatcher.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
