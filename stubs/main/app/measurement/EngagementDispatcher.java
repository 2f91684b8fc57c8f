// Stand-in for the measurement library's engagement dispatcher of a component; it only keeps its
// owner.
package app.measurement;

public final class EngagementDispatcher {
    public final MainEngagement owner;

    public EngagementDispatcher(MainEngagement owner) {
        this.owner = owner;
    }
}
