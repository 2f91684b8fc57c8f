// Stand-in for the data transport's Clearcut backend factory (not rebuilt): the backend it makes
// sends nothing anywhere.
package com.google.android.datatransport.cct;

import transport.backend.BackendInitData;
import transport.backend.TransportBackend;

public final class CctBackendFactory {
    /**
     * creationContext is ignored; the library builds its backend from it.
     */
    public TransportBackend create(BackendInitData creationContext) {
        return new TransportBackend() {
        };
    }
}
