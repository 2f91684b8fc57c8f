// Stand-in for the SQLite open-helper type of androidx.sqlite (not in the build): hands out the
// writable platform database.
package helper;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
