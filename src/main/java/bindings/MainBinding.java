/*
 * Inflates the main layout and finds each required view by id under its root. If any view is
 * absent, it fails at once. The included toolbar is then wrapped through ToolbarBinding.bind. The
 * constructor does no checks itself; inflate is the path that validates the layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.customs.ViewPagerDisableSwipe;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import views.ViewFinder;

/**
 * Binding of the main screen: the toolbar, the page holder and the three bottom tabs (settings,
 * speed test in the middle, tools). The root is a vertical LinearLayout whose first child holds
 * everything, so a banner can be added below it.
 */
public final class MainBinding {
    /**
     * inflate casts the inflated root to LinearLayout, so the layout's root element must be one.
     */
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final ViewPagerDisableSwipe viewPager;
    public final MaterialTextView firstTab;
    public final FloatingActionButton middleTab;
    public final MaterialTextView lastTab;

    public MainBinding(LinearLayout root, ToolbarBinding toolbar, ViewPagerDisableSwipe viewPager, MaterialTextView firstTab, FloatingActionButton middleTab, MaterialTextView lastTab) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.firstTab = firstTab;
        this.middleTab = middleTab;
        this.lastTab = lastTab;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and no attach leaves the caller to attach the root view.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // This is the include's own view. ToolbarBinding.bind later casts it to Toolbar and needs
        // a toolbar_title inside it.
        View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, root);
        // Each cast runs before the null check. A missing view stays null and reaches the check,
        // but a view of the wrong type throws ClassCastException here.
        ViewPagerDisableSwipe viewPager = (ViewPagerDisableSwipe) ViewFinder.findChildViewById(R.id.main_pager, root);
        MaterialTextView firstTab = (MaterialTextView) ViewFinder.findChildViewById(R.id.tab_settings, root);
        FloatingActionButton middleTab = (FloatingActionButton) ViewFinder.findChildViewById(R.id.tab_speed_test, root);
        MaterialTextView lastTab = (MaterialTextView) ViewFinder.findChildViewById(R.id.tab_tools, root);
        // One combined check, so the message does not say which of the five views is missing.
        if (toolbarView == null || viewPager == null || firstTab == null || middleTab == null || lastTab == null) {
            throw new NullPointerException("Missing required view in layout activity_main");
        }
        // bind can still throw its own NullPointerException if the toolbar's title view is absent.
        return new MainBinding((LinearLayout) root, ToolbarBinding.bind(toolbarView), viewPager, firstTab, middleTab, lastTab);
    }
}
