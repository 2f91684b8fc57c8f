// Stand-in for Fragment's package-private host field as the copied registry lookup reads it
// (fragment 1.3.6 keeps mHost package-private): a real Fragment with its host and requireActivity.
// Also its state and pre-attach steps as the copied registerForActivityResult block reads them (a =
// mState: -1 until attached, 0 attached, 1 created; V = the steps run when it attaches), and the
// short names the copied code calls getString, getResources and getViewLifecycleOwner by.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class u_2 extends Fragment {
    /** The host, set while attached. */
    public y_2 t;
    public int a = -1;
    public final ArrayList V = new ArrayList();

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        t = new y_2(requireActivity());
        a = 0;
        for (Object step : V) {
            ((q_2) step).a();
        }
        V.clear();
    }

    public final String m(int resId) {
        return getString(resId);
    }

    public final android.content.res.Resources l() {
        return getResources();
    }

    public final LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    public FragmentActivity L() {
        return requireActivity();
    }

    // The obfuscated lifecycle hooks a subclass may override (x = onCreate, E() = onResume,
    // I = onViewCreated) and Fragment's "called" flag E, as app.speedtest.ui.MainFragment uses them.
    public boolean E;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        x(savedInstanceState);
        a = 1;
    }

    public void x(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (C) {
            setHasOptionsMenu(true);
        }
        E();
    }

    // The copied setHasOptionsMenu block's names: C = mHasMenu as it sets it (handed on when the
    // fragment resumes), r() = isAdded, s() = isHidden.
    public boolean C;

    public final boolean r() {
        return isAdded();
    }

    public final boolean s() {
        return isHidden();
    }

    public void E() {
    }

    // G = onPause, as SpeedTestFragment overrides it (its body only marks the call).
    @Override
    public void onPause() {
        super.onPause();
        G();
    }

    public void G() {
        E = true;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        I(view, savedInstanceState);
    }

    public void I(android.view.View view, android.os.Bundle savedInstanceState) {
    }

    public FragmentActivity g() {
        return getActivity();
    }
}
