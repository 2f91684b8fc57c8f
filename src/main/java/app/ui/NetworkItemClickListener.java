/*
 * Item click handler for a Wi-Fi analyzer popup list: the clicked position goes to the activity to
 * show that channel's detail, and then the popup closes.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import androidx.appcompat.widget.ListPopupWindow;

public final class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    public final WifiAnalyzerActivity activity;
    public final ListPopupWindow dialog;

    public NetworkItemClickListener(WifiAnalyzerActivity activity, ListPopupWindow dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is passed on as is, with no bounds check here.
        this.activity.showChannelDetail(position);
        this.dialog.dismiss();
    }
}
