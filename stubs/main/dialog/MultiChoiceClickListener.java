// Stand-in for the multi-choice click listener of AppCompat's AlertController.AlertParams: reports
// the item and whether it is now checked.
package dialog;

import android.view.View;
import android.widget.AdapterView;

public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final AlertController$RecycleListView listView;
    public final DialogController controller;

    public MultiChoiceClickListener(DialogParams params, AlertController$RecycleListView listView, DialogController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // AppCompat also records the new state in its checked items; this stub does not.
        params.onCheckboxClickListener.onClick(controller.dialog, position, listView.isItemChecked(position));
    }
}
