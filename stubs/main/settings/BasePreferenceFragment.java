// Stand-in for the preference library's PreferenceFragmentCompat under the name the settings
// fragment extends: the lifecycle calls go to the obfuscated hooks the subclass overrides (x =
// onCreate, E = onResume, I = onViewCreated, createPreferences = onCreatePreferences), the
// Fragment helpers the subclass calls keep their obfuscated names (g, l, m, M, r, U), and the
// screen the subclass builds in preferenceManager is shown.
package settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    // Fragment's "called" flag, as the subclass's E() sets it.
    public boolean E;
    public SettingsManager preferenceManager;
    public boolean havePrefs;
    public boolean initDone;
    public RecyclerView listView;
    // Message 1 shows the screen built in preferenceManager.
    public final Handler messageHandler = new Handler(Looper.getMainLooper(), message -> {
        showPreferences();
        return true;
    });

    public abstract void createPreferences(String rootKey);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        x(savedInstanceState);
    }

    public void x(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        this.preferenceManager = new SettingsManager(requireContext());
        createPreferences(rootKey);
        showPreferences();
    }

    private void showPreferences() {
        if (this.havePrefs && this.preferenceManager.preferenceScreen != null) {
            setPreferenceScreen(this.preferenceManager.preferenceScreen);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        I(view, savedInstanceState);
    }

    public void I(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listView = getListView();
        this.initDone = true;
    }

    /** Finds a preference of the screen built in preferenceManager, shown or not yet. */
    @Override
    public <T extends Preference> T findPreference(CharSequence key) {
        if (this.preferenceManager != null && this.preferenceManager.preferenceScreen != null) {
            return this.preferenceManager.preferenceScreen.findPreference(key);
        }
        return super.findPreference(key);
    }

    /** The built screen's manager reports clicks and dialog requests to this fragment. */
    @Override
    public void onStart() {
        super.onStart();
        if (this.preferenceManager != null) {
            this.preferenceManager.setOnPreferenceTreeClickListener(this);
            this.preferenceManager.setOnDisplayPreferenceDialogListener(this);
            this.preferenceManager.setOnNavigateToScreenListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.preferenceManager != null) {
            this.preferenceManager.setOnPreferenceTreeClickListener(null);
            this.preferenceManager.setOnDisplayPreferenceDialogListener(null);
            this.preferenceManager.setOnNavigateToScreenListener(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        E();
    }

    public void E() {
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources l() {
        return getResources();
    }

    public final String m(int resId) {
        return getString(resId);
    }

    public final android.content.Context M() {
        return requireContext();
    }

    public final boolean r() {
        return isAdded();
    }

    public final void U(Intent intent) {
        startActivity(intent);
    }
}
