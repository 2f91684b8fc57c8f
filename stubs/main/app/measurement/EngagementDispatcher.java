// Stand-in for the measurement library's engagement dispatcher of a component (Google Analytics
// internals are not rebuilt): measurement is off, so it dispatches nothing.
package app.measurement;

public final class EngagementDispatcher {
    public EngagementDispatcher(MainEngagement owner) {
    }
}
