// Stand-in for the multi-choice adapter of AppCompat's AlertController.AlertParams.
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
    /**
     * The params and list view are ignored here, so no item gets checked as its row is made,
     * unlike AppCompat, which checks the rows its checked-items array marks.
     */
    public MultiChoiceAdapter(DialogParams params, Context context, int layout, CharSequence[] items, AlertController$RecycleListView listView) {
        super(context, layout, android.R.id.text1, items);
    }
}
