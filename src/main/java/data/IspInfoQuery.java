/*
 * Runs as a Transactions.Block. It makes one query on the ISP table, binds the IP address as a
 * selection argument, asks for at most one row ("1"), and builds an IspInfo from that row.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dbutil.Transactions;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

import model.IspInfo;

/**
 * Finds the cached ISP entry of an IP address; null when none is stored. Kind 0 is the only kind.
 */
public final class IspInfoQuery implements Transactions.Block {
    public final String ipAddress;

    public IspInfoQuery(String ipAddress, int kind) {
        this.ipAddress = ipAddress;
    }

    @Override
    public Object run(SQLiteDatabase db) {
        // try-with-resources closes the cursor on every exit, including the null return.
        try (Cursor cursor = db.query(Database.TABLE_ISP_INFO, new String[]{"ip_address", "isp_name"},
                "ip_address = ?", new String[]{ipAddress}, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            IspInfo ispInfo = new IspInfo();
            // Column indices 0 and 1 follow the order of the projection array in the query.
            ispInfo.ipAddress = cursor.getString(0);
            ispInfo.ispName = cursor.getString(1);
            return ispInfo;
        }
    }
}
