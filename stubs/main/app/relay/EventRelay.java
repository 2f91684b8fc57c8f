// Stand-in for an SDK-internal event relay that a posted task hands an event to (ads and analytics
// internals are not rebuilt): it holds the dispatcher that receives the event.
package app.relay;

public class EventRelay {
    public Object dispatcher;
}
