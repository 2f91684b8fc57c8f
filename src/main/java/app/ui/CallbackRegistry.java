package app.ui;

import androidx.fragment.app.N_2;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import n4.h;

/**
 * The boolean constructor does not set state or host, so state stays 0 and host stays null there.
 */
public final class CallbackRegistry {

    public h dispatcher;
    // Host type: 0 for MainActivity, 1 for the fragment host
    public int state;
    public Object host;
    /**
     * A copy-on-write list lets listeners be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean retained;

    public CallbackRegistry(N_2 host) {
        this(false);
        state = 1;
        this.host = host;
    }

    /**
     * An activity host is created with retained true, and a fragment host with retained false.
     */
    public CallbackRegistry(MainActivity activity) {
        this(true);
        state = 0;
        host = activity;
    }

    public CallbackRegistry(boolean retained) {
        this.retained = retained;
    }
}
