package listeners;

import android.app.Activity;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.HistoryActivity;

/**
 * Click listener of the history screen, by kind. 3: the empty view's start button closes history
 * with RESULT_OK, which the speed test screen that opened it takes as the signal to start a test.
 */
public final class ActionListener implements View.OnClickListener {
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be a HistoryActivity; the result is set before finish so that the opener
        // receives it.
        HistoryActivity activity = (HistoryActivity) this.target;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
