// Stand-in for the data transport runtime's lookup of backend factories by name, under the name
// the first commit gives it (transport.backend.BackendRegistry, util.version.TestSession kind 24).
// The app declares no transport backend (the runtime is not part of it), so no name has a factory.
package data;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public class BackendFactoryProvider {
    public BackendFactoryProvider(Context context) {
    }

    public CctBackendFactory getFactory(String name) {
        return null;
    }
}
