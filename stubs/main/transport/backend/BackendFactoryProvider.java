// Stand-in for the data transport runtime's lookup of backend factories by name. The app declares
// no transport backend (the runtime is not part of it), so no name has a factory.
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class BackendFactoryProvider {
    public final Context context;

    public BackendFactoryProvider(Context context) {
        this.context = context;
    }

    public CctBackendFactory getFactory(String name) {
        return null;
    }
}
