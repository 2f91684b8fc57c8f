/*
 * Registers a plain fragment with MainActivity. onCreate caches the activity and onViewCreated
 * adds the fragment to its fragment list. Each resume clears the activity's speed fragment
 * reference and resets the toolbar to an empty title.
 */
package app.speedtest.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

public class MainFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onResume() {
        super.onResume();
        activity.speedFragment = null;
        activity.updateToolbar("", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity.fragmentList.add(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }
}
