package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.galvenix.rapid.internetspeedtest.R;

/**
 * Binding of the toolbar layout that every screen includes (include id R.id.toolbar): the toolbar
 * itself and its title text.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final AppCompatTextView title;

    public ToolbarBinding(Toolbar toolbar, AppCompatTextView title) {
        this.toolbar = toolbar;
        this.title = title;
    }

    public static ToolbarBinding bind(View rootView) {
        // Searches inside the given view, which must be the included toolbar itself, since it is
        // cast to Toolbar below.
        AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.toolbar_title);
        if (title == null) {
            // getResourceName turns the id into its package:id/toolbar_title name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar_title));
        }
        return new ToolbarBinding((Toolbar) rootView, title);
    }
}
