package tasks;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.TestResultDao;

import model.SpeedSampler;

import util.version.TestSession;

/**
 * Database work for a results session (kind 28, whose delegate is the results DAO), run on
 * Database.writeExecutor. Kind 2 saves the finished test; it is the only kind.
 */
public final class SessionTask implements Runnable {
    public final TestSession session;
    public final SpeedSampler result;

    /**
     * kind is not kept, because saving is the only job.
     */
    public SessionTask(TestSession session, int kind, SpeedSampler result) {
        this.session = session;
        this.result = result;
    }

    /**
     * Casts delegate to the DAO, so the session must be the kind 28 one.
     */
    @Override
    public void run() {
        ((TestResultDao) session.delegate).insert(result);
    }
}
