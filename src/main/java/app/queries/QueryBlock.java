/*
 * Runs one statement on the results table as a Transactions.Block. Transactions.perform chooses
 * the readable or writable database and decides whether to wrap the call in a transaction. Results
 * come back as boxed Objects that the caller casts by kind. Only the insert reads the row.
 */
package app.queries;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dbutil.Transactions;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

import model.SpeedSampler;

import java.util.ArrayList;

/**
 * The results table's queries, by kind: 1 deletes every row (gives the count deleted), 2 counts
 * the rows (Integer), 3 lists all rows newest first (ArrayList of SpeedSampler), 4 inserts the
 * given row (gives its row id).
 */
public final class QueryBlock implements Transactions.Block {
    public final int kind;
    public final SpeedSampler row;

    public QueryBlock(int kind) {
        // Used for kinds that only read or delete. Here the row stays null.
        this(kind, null);
    }

    public QueryBlock(int kind, SpeedSampler row) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        switch (kind) {
            case 1:
                // With a null where clause, delete removes every row and returns how many it
                // removed.
                return Integer.valueOf(db.delete(Database.TABLE_RESULTS, null, null));
            case 2:
                try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + Database.TABLE_RESULTS, null)) {
                    // COUNT(*) always yields a single row, so the zero branch only covers an empty
                    // cursor. Try-with-resources closes the cursor before the value is returned.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                }
            case 3:
                ArrayList list = new ArrayList();
                // The projection order sets indexes 0 to 7 for the reads below, so reordering
                // either one breaks the other. Rows with the same timestamp fall back to the
                // higher AUTOINCREMENT id first.
                try (Cursor cursor = db.query(Database.TABLE_RESULTS,
                        new String[]{"timestamp", "download_speed", "upload_speed", "latency", "packet_loss", "connection_type", "server_name", "location"},
                        null, null, null, null, "timestamp DESC, id DESC")) {
                    while (cursor.moveToNext()) {
                        SpeedSampler sampler = new SpeedSampler();
                        sampler.timestamp = cursor.getLong(0);
                        sampler.downloadSpeed = cursor.getDouble(1);
                        sampler.uploadSpeed = cursor.getDouble(2);
                        sampler.latency = cursor.getFloat(3);
                        sampler.packetLoss = cursor.getFloat(4);
                        sampler.connectionType = cursor.getInt(5);
                        sampler.serverName = cursor.getString(6);
                        sampler.location = cursor.getString(7);
                        list.add(sampler);
                    }
                }
                return list;
            // Every kind other than 1 to 3 inserts. Here the row must be non-null, or the first
            // put throws a NullPointerException.
            default:
                ContentValues values = new ContentValues();
                values.put("timestamp", row.timestamp);
                values.put("download_speed", row.downloadSpeed);
                values.put("upload_speed", row.uploadSpeed);
                values.put("latency", row.latency);
                values.put("packet_loss", row.packetLoss);
                values.put("connection_type", row.connectionType);
                values.put("server_name", row.serverName);
                values.put("location", row.location);
                // insertOrThrow throws an SQLException on failure instead of returning -1. On
                // success it returns the new row's id.
                return Long.valueOf(db.insertOrThrow(Database.TABLE_RESULTS, null, values));
        }
    }
}
