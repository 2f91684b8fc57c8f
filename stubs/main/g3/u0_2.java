// Stand-in name for viewbinding's ViewBindings.findChildViewById as the Wi-Fi network adapter calls
// it: hands on to the app's views.ViewFinder.
package g3;

import android.view.View;

import views.ViewFinder;

public final class u0_2 {
    private u0_2() {
    }

    public static View h(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
