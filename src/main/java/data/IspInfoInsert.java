package data;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.dbutil.Transactions;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

import model.IspInfo;

/**
 * Stores an ISP entry under its IP address, replacing an older one. Kind 0 is the only kind.
 */
public final class IspInfoInsert implements Transactions.Block {
    public final IspInfo ispInfo;

    /**
     * The dao and kind are not kept; only the entry is used.
     */
    public IspInfoInsert(IspInfoDao dao, int kind, IspInfo ispInfo) {
        this.ispInfo = ispInfo;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("ip_address", ispInfo.ipAddress);
        values.put("isp_name", ispInfo.ispName);
        // Returns the new row id, or -1 when the insert fails.
        return Long.valueOf(db.insertWithOnConflict(Database.TABLE_ISP_INFO, null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }
}
