// Stand-in for the data transport runtime's lookup of backend factories by name, as
// transport.backend.BackendRegistry and util.version.TestSession kind 24 hold it.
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
