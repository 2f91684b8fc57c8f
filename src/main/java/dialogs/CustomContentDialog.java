/*
 * Dialog whose body is an inflated layout: the constructor inflates the layout and sets it as the
 * payload's view, and keeps the same view in contentView.
 */
package dialogs;

import alerts.AlertSettings;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseActivity;

import com.galvenix.rapid.internetspeedtest.R;

public final class CustomContentDialog extends DialogBase {
    public final View contentView;

    public CustomContentDialog(BaseActivity baseActivity) {
        super(baseActivity);
        // Inflated with no parent, so the view is not attached anywhere until the dialog places
        // it.
        View content = baseActivity.getLayoutInflater().inflate(R.layout.dialog_pro_owned, (ViewGroup) null);
        this.contentView = content;
        ((AlertSettings) this.payload).view = content;
    }
}
