package app.repository;

import android.app.Application;

import app.brabevik.NetworkScanner;

import usage.UsageStatsReader;

import util.version.TestSession;

/**
 * What the data usage view models load from: the usage reader, the app scanner over it and the
 * session (kind 22) whose delegate is the reader, for the chart tasks.
 */
public final class UsageRepository {
    public final UsageStatsReader source;
    public final NetworkScanner scanner;
    public final TestSession session;

    public UsageRepository(Application application) {
        this.source = new UsageStatsReader(application);
        // Built over the same reader, so source must be assigned first.
        this.scanner = new NetworkScanner(application, source);
        // Shares that reader too, so all three read one instance.
        this.session = new TestSession(22, source);
    }
}
