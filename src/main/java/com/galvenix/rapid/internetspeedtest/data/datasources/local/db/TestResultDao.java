package com.galvenix.rapid.internetspeedtest.data.datasources.local.db;

import app.dbutil.Transactions;
import app.queries.QueryBlock;

import model.SpeedSampler;

/**
 * Access to the stored results. Reads run through Transactions.perform with a QueryBlock
 * (1 deletes all, 2 counts, 3 lists newest first); insert saves one finished test.
 */
public final class TestResultDao {
    public final Database database;

    public TestResultDao(Database database) {
        this.database = database;
    }

    public void insert(SpeedSampler result) {
        // Kind 4 is the insert, alongside kinds 1 to 3 listed above.
        Transactions.perform(database, false, true, new QueryBlock(4, result));
    }
}
