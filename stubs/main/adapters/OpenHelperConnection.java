// Stand-in for androidx.sqlite's connection over an open-helper database (not in the build).
package adapters;

import android.database.sqlite.SQLiteDatabase;

import driver.DatabaseConnection;

public class OpenHelperConnection implements DatabaseConnection {
    public OpenHelperConnection(SQLiteDatabase database) {
    }

    /** The helper owns the database, so closing the connection leaves it open. */
    @Override
    public void close() {
    }
}
