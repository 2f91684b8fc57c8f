// Stand-in for fragment's host callback (FragmentHostCallback; its activity is package-private in
// fragment 1.3.6): the activity hosting a fragment.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class y_2 {
    public final ComponentActivity h;

    public y_2(ComponentActivity activity) {
        this.h = activity;
    }
}
