// Stand-in for AppCompat's AlertController.RecycleListView (not public in the library): the list
// view of a list dialog.
package dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
