// Stand-in name for lifecycle's Lifecycle.Event as the copied process-lifecycle code reads it: the
// real events.
package androidx.lifecycle;

public final class m_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
