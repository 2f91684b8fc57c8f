// Stand-in for AppCompat's AlertController.AlertParams (package-private in the library;
// billing.MiscHelper holds an inlined copy of AlertDialog.Builder's create() that reads it): what a
// dialog is built from.
package alerts;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Holds what a dialog is built from; unlike AppCompat's AlertParams, it has no neutral button,
 * cancel or dismiss listener, or cursor source.
 */
public class AlertSettings {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public boolean multiChoice;
    public boolean singleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    public View view;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener keyListener;

    public AlertSettings(ContextThemeWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
