package app.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import app.speedtest.ui.SpeedTestFragment;

import com.galvenix.rapid.internetspeedtest.R;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The boolean constructor does not set hostType or host, so hostType stays 0 and host stays null
 * there.
 */
public final class CallbackRegistry extends OnBackPressedCallback {

    public Function0 dispatcher;
    // Host type: 0 for MainActivity, 1 for the fragment host
    public int hostType;
    public Object host;
    /**
     * A copy-on-write list lets listeners be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean retained;

    public CallbackRegistry(FragmentManager host) {
        this(false);
        hostType = 1;
        this.host = host;
    }

    /**
     * An activity host is created with retained true, and a fragment host with retained false.
     */
    public CallbackRegistry(MainActivity activity) {
        this(true);
        hostType = 0;
        host = activity;
    }

    public CallbackRegistry(boolean retained) {
        super(retained);
        this.retained = retained;
    }

    /**
     * On the main screen back first leaves the speed-test results, then returns to the speed-test
     * tab, and only there finishes the activity. Other hosts only turn the callback off.
     */
    @Override
    public void handleOnBackPressed() {
        if (hostType != 0) {
            setEnabled(false);
            return;
        }
        MainActivity activity = (MainActivity) host;
        SpeedTestFragment speedFragment = activity.speedFragment;
        if (speedFragment != null && speedFragment.binding.resultsLayout.getVisibility() == View.VISIBLE) {
            speedFragment.resetUi();
        } else if (activity.mainBinding.viewPager.getCurrentItem() != 0) {
            activity.selectTab(R.id.tab_speed_test);
        } else {
            setEnabled(false);
            activity.finish();
        }
    }
}
