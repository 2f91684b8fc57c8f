// Stand-in for AppCompat's AlertDialog as MiscHelper's inlined builder creates it (its controller is
// package-private in the library): the controller's settings are handed to the real AlertDialog
// when the dialog is created.
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import alert.AppAlertDialog;

public class ThemedAlertDialog extends AppAlertDialog {
    public final DialogController controller;

    public ThemedAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        this.controller = new DialogController(this);
    }

    /** A full theme id is kept; any other value takes the context theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DialogController c = this.controller;
        if (c.customTitleView != null) {
            setCustomTitle(c.customTitleView);
        } else {
            if (c.title != null) {
                setTitle(c.title);
            }
            if (c.icon != null) {
                setIcon(c.icon);
            }
        }
        if (c.message != null) {
            setMessage(c.message);
        }
        for (int i = 0; i < c.buttonWhich.size(); i++) {
            setButton(c.buttonWhich.get(i), c.buttonText.get(i), c.buttonListener.get(i));
        }
        View content = c.view;
        if (content == null && c.listView != null) {
            c.listView.setAdapter(c.adapter);
            if (c.checkedItem > -1) {
                c.listView.setItemChecked(c.checkedItem, true);
                c.listView.setSelection(c.checkedItem);
            }
            content = c.listView;
        }
        if (content != null) {
            setView(content);
        }
        super.onCreate(savedInstanceState);
    }
}
