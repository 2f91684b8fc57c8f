/*
 * Engagement component that owns a dispatcher, an engagement tracker and an uploader, each built
 * with this instance as its owner. It also holds a handler on the main looper that is created on
 * demand.
 */
package app.measurement;

import android.os.Looper;

import handler.LooperHandler;
import upload.ServiceUploader;

public final class MainEngagement extends BaseComponent {
    public boolean enabled = true;
    public LooperHandler handler;
    public final EngagementDispatcher dispatcher;
    public final EngagementTracker engagementTracker;
    public final ServiceUploader uploader;

    public MainEngagement(MeasurementApp client) {
        super(client);
        this.dispatcher = new EngagementDispatcher(this);
        this.engagementTracker = new EngagementTracker(this);
        this.uploader = new ServiceUploader(this);
    }

    /**
     * Flushes first, then creates the handler only if none exists; later calls reuse that handler.
     */
    public final void ensureHandler() {
        flush();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper(), 2);
        }
    }

    @Override // app.measurement.BaseComponent
    public final boolean isEnabled() {
        return false;
    }
}
