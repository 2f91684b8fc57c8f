// Stand-in for Fragment's package-private host field as the copied registry lookup reads it
// (PreferencesHolder.apply; fragment 1.3.6 keeps mHost package-private): a real Fragment with its
// host, set while attached.
package androidx.fragment.app;

public class HostedFragment extends Fragment {
    /** The host, set while attached. */
    public FragmentHost host;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        host = new FragmentHost(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
