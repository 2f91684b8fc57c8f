// Stand-in for the launcher Fragment.registerForActivityResult returns, as the copied block in
// SpeedTestFragment builds it: a() launches with the launcher registered when the fragment attached.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public class n_2 {
    private final AtomicReference launcherReference;

    public n_2(AtomicReference launcherReference) {
        this.launcherReference = launcherReference;
    }

    public void a(Object input) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) launcherReference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(input);
    }
}
