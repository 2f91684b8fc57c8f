package data;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.Database;

/**
 * Access to the ISP names cached by IP address: IspInfoQuery finds one, IspInfoInsert stores one,
 * both run through Transactions.perform on this database.
 */
public final class IspInfoDao {
    public final Database database;

    public IspInfoDao(Database database) {
        // Only holds the database; the query and insert blocks do the work.
        this.database = database;
    }
}
