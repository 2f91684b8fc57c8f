// Stand-in for an SDK-internal event dispatcher (ads and analytics internals are not rebuilt).
package app.events;

public interface EventDispatcher {
    void dispatch(int type, Object argument);
}
