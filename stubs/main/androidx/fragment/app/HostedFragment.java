// Stand-in for Fragment's package-private host field as the copied registry lookup reads it
// (PreferencesHolder.apply; fragment 1.3.6 keeps mHost package-private): a real Fragment with its
// host (t, set while attached) and L() = requireActivity.
package androidx.fragment.app;

public class HostedFragment extends Fragment {
    /** The host, set while attached. */
    public FragmentHost t;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        t = new FragmentHost(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    public FragmentActivity L() {
        return requireActivity();
    }
}
