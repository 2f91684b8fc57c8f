// Stand-in for the crash-reporting library's custom-keys holder (crash reporting is a service not
// rebuilt here): the marked key map, the pending write and where the keys are written.
package keys;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import persist.KeyMap;

public class PendingKeys {
    /** AtomicReference of the posted write, cleared when it runs. */
    public final Object pendingWrite = new AtomicReference<Runnable>(null);
    /** AtomicMarkableReference of the KeyMap; marked while it has unwritten changes. */
    public final Object mapReference;
    /** The SessionWriter that stores the keys. */
    public final Object writer;
    public final boolean internal;

    public PendingKeys(KeyMap map, Object writer, boolean internal) {
        this.mapReference = new AtomicMarkableReference<>(map, false);
        this.writer = writer;
        this.internal = internal;
    }
}
