// Stand-in for the crash-reporting library's per-session metadata writer (crash reporting is a
// service not rebuilt here): the store and the session it writes for.
package storage;

public class SessionWriter {
    /** The persist.MetadataStore. */
    public final Object store;
    /** The session id, a String. */
    public final Object sessionId;

    public SessionWriter(Object store, Object sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }
}
