// Stand-in for AppCompat's AlertController (package-private in the library): holds what MiscHelper's
// inlined builder sets until ThemedAlertDialog hands it to the real dialog.
package dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public final class DialogController {
    public final ThemedAlertDialog dialog;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    // The list layouts of the library's dialog theme (a list is shown only for items or an adapter).
    public int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int multiChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_multichoice_material;
    public int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public boolean viewSpacingSpecified;
    final ArrayList<Integer> buttonWhich = new ArrayList<>();
    final ArrayList<CharSequence> buttonText = new ArrayList<>();
    final ArrayList<DialogInterface.OnClickListener> buttonListener = new ArrayList<>();

    public DialogController(ThemedAlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonWhich.add(which);
        buttonText.add(text);
        buttonListener.add(listener);
    }
}
