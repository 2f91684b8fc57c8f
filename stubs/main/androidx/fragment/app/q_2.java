// Stand-in for Fragment's registerForActivityResult step as the copied block in SpeedTestFragment
// builds it (fragment 1.3.6 keeps it private): when the fragment attaches, registers the contract and
// callback with the registry the provider gives and keeps the launcher in the reference.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.arch.core.util.Function;

import java.util.concurrent.atomic.AtomicReference;

public class q_2 {
    private final Fragment fragment;
    private final Function registryProvider;
    private final AtomicReference launcherReference;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public q_2(Fragment fragment, Function registryProvider, AtomicReference launcherReference,
            ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherReference = launcherReference;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        String key = fragment.generateActivityResultKey();
        ActivityResultRegistry registry = (ActivityResultRegistry) registryProvider.apply(null);
        launcherReference.set(registry.register(key, fragment, contract, callback));
    }
}
