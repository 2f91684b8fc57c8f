package app.speedtest.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.u_2;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

/**
 * Registers itself in the activity's fragment list once its view exists and clears the activity's
 * speed fragment reference when it stops.
 */
public class MainFragment extends u_2 {

    public MainActivity activity;

    @Override
    public void E() {
        E = true;
        activity.speedFragment = null;
        activity.updateTitle("", false);
    }

    @Override
    public void I(View view, Bundle savedInstanceState) {
        activity.fragmentList.add(this);
    }

    @Override
    public void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
        // The activity reference is taken here, so the other callbacks assume this ran first and
        // the host is a MainActivity.
        activity = (MainActivity) g();
    }
}
