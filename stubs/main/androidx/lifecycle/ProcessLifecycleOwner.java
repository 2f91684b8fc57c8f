// Stand-in for the process-wide lifecycle owner's private state (lifecycle-process'
// ProcessLifecycleOwner; not in the build, and its counters and flags are private there): the
// started and resumed counters, the pause/stop-sent flags and the registry they drive.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    /** Started activities. */
    public int startedCounter;
    /** Resumed activities. */
    public int resumedCounter;
    /** ON_PAUSE has been sent. */
    public boolean pauseSent = true;
    /** ON_STOP has been sent. */
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
