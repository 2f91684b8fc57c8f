package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.WifiAnalyzerActivity;

import n.E0_2;

/**
 * Shows details for the tapped channel row, then closes the list dialog.
 */
public final class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    public final WifiAnalyzerActivity activity;
    public final E0_2 dialog;

    public NetworkItemClickListener(WifiAnalyzerActivity activity, E0_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int index = WifiAnalyzerActivity.DEFAULT_INDEX;
        this.activity.showChannelDetail(position);
        this.dialog.dismiss();
    }
}
