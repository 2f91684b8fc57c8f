// Stand-in for fragment's host callback (FragmentHostCallback; its activity is package-private in
// fragment 1.3.6): the activity hosting a fragment.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentHost {
    public final ComponentActivity activity;

    public FragmentHost(ComponentActivity activity) {
        this.activity = activity;
    }
}
