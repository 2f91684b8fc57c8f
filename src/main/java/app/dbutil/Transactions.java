package app.dbutil;

import android.database.sqlite.SQLiteDatabase;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

/**
 * Runs one block of database work: on the readable database when readOnly, else on the writable
 * one, and inside a transaction that commits only when the block returns normally.
 */
public final class Transactions {
    /** A unit of work on an open database; its result is handed back by perform. */
    public interface Block {
        Object run(SQLiteDatabase db);
    }

    private Transactions() {
    }

    public static Object perform(Database database, boolean readOnly, boolean inTransaction, Block block) {
        // readOnly picks only the database handle. inTransaction still opens a transaction on it.
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        if (!inTransaction) {
            // Without a transaction, writes the block made before throwing stay applied.
            return block.run(db);
        }
        db.beginTransaction();
        try {
            Object result = block.run(db);
            // Reached only if run returns. If it throws, endTransaction rolls back and the
            // exception propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
