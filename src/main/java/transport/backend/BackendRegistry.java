/*
 * Maps backend names to transport backends, building each one lazily through a factory looked up
 * by name and caching it so later requests for that name reuse the same instance. One creation
 * context is shared by all backends: its application context and two clocks are copied into each
 * factory's init data, with the requested name added.
 */
package transport.backend;

import android.content.Context;

import data.BackendFactoryProvider;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final BackendFactoryProvider factoryLookup;
    public final BackendContext creationContext;

    /**
     * Keyed by backend name and filled only by getBackend, which holds the instance lock while
     * reading and writing it.
     */
    public final HashMap backends = new HashMap();

    public BackendRegistry(
            Context context, BackendContext creationContext) {
        BackendFactoryProvider lookup = new BackendFactoryProvider(context);
        this.factoryLookup = lookup;
        this.creationContext = creationContext;
    }

    // Returns the cached backend for the name, creating it on first use.
    public final synchronized TransportBackend getBackend(String name) {
        if (backends.containsKey(name)) {
            return (TransportBackend) backends.get(name);
        }
        CctBackendFactory factory = factoryLookup.getFactory(name);
        // A name with no factory yields null and nothing is cached, so the factory lookup runs
        // again on the next call for that name.
        if (factory == null) {
            return null;
        }

        BackendContext creation = this.creationContext;
        BackendInitData initData = new BackendInitData(
                creation.applicationContext, creation.wallTime, creation.monotonicTime,
                name);
        TransportBackend backend = factory.create(initData);

        backends.put(name, backend);

        return backend;
    }
}
