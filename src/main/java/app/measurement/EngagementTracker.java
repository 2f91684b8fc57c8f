/*
 * Measures how long the user stays engaged and, once a minimum exposure is reached, records it as
 * an "_e" event carrying "_et" milliseconds. Two marks drive the measurement. lastEngagementTime
 * is the point from which reported time is counted. lastEventTime is the point against which the
 * 1000 ms minimum is checked. After each recorded engagement, the timer is cancelled and scheduled
 * again.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
    public long lastEngagementTime;
    public long lastEventTime;
    public final MainEngagement owner;
    public final EngagementTimer timer;

    public EngagementTracker(MainEngagement owner) {
        this.owner = owner;
        MeasurementApp app = (MeasurementApp) owner.host;
        timer = new EngagementTimer(this, app, 0);
        app.clock.getClass();
        // Both marks start from the same elapsedRealtime reading, so any eventTime passed in later
        // must use that clock for the differences to be meaningful.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        lastEngagementTime = elapsedRealtime;
        lastEventTime = elapsedRealtime;
    }

    public final boolean recordEngagement(boolean startMeasurementEnabled, boolean onlyConvertedEvents, long eventTime) {
        long engagementTime;
        MainEngagement owner = this.owner;
        owner.flush();
        owner.checkInitialized();
        MeasurementApp app = (MeasurementApp) owner.host;
        boolean measurementEnabled = app.isMeasurementEnabled();
        MeasurementLogger logger = app.logger;
        if (measurementEnabled) {
            EventSender eventSender = app.eventSender;
            MeasurementApp.checkComponent(eventSender);
            SessionTimer sessionTimer = eventSender.sessionTimer;
            app.clock.getClass();
            // The session timer is stamped with wall-clock time, unlike the elapsedRealtime values
            // used to measure durations.
            sessionTimer.set(System.currentTimeMillis());
        }
        long elapsed = eventTime - lastEventTime;
        // Short exposures are rejected unless startMeasurementEnabled is true. For example,
        // lastEventTime 5000 and eventTime 5600 give 600 ms, so the method logs and returns false
        // and leaves both marks unchanged.
        if (!startMeasurementEnabled && elapsed < 1000) {
            MeasurementApp.checkReady(logger);
            logger.verbose.log(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // With lastEngagementTime 10000 and eventTime 15000, _et is 5000 and the mark moves to
        // 15000. When onlyConvertedEvents is true, the mark stays put, _et is the gap since the
        // last event, and no event is logged.
        if (onlyConvertedEvents) {
            engagementTime = elapsed;
        } else {
            engagementTime = eventTime - lastEngagementTime;
            lastEngagementTime = eventTime;
        }
        MeasurementApp.checkReady(logger);
        logger.verbose.log(Long.valueOf(engagementTime), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementTime);
        boolean disableLogging = !app.config.isLoggingEnabled();
        ConsentHelper consentHelper = app.consentHelper;
        MeasurementApp.checkActive(consentHelper);
        EventBundler.mergeInto(consentHelper.buildBundle(disableLogging), bundle, true);
        if (!onlyConvertedEvents) {
            EventLogger eventLogger = app.eventLogger;
            MeasurementApp.checkActive(eventLogger);
            eventLogger.logEvent("auto", "_e", bundle);
        }
        // Advanced on every recorded engagement, including the onlyConvertedEvents path that logs
        // no event.
        lastEventTime = eventTime;
        TimerTask engagementTimer = this.timer;
        // Cancels any pending run before scheduling again, so the wait restarts from this
        // engagement using the engagementInterval flag.
        engagementTimer.cancel();
        engagementTimer.schedule((Long) FlagKeys.engagementInterval.get(null));
        return true;
    }
}
