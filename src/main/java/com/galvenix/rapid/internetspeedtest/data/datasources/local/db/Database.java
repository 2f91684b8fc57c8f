/*
 * Opens the speed test SQLite file as a lazily built singleton. It creates both tables on first
 * open and drops and recreates them on any upgrade. Each instance builds one DAO per table over
 * itself, and a static single-thread executor is shared by every caller.
 */
package com.galvenix.rapid.internetspeedtest.data.datasources.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import data.IspInfoDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's database: stored speed-test results and ISP names looked up by IP address. One
 * instance per process; writes go through writeExecutor, off the main thread.
 */
public class Database extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "speed_test_database";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_RESULTS = "test_results";
    public static final String TABLE_ISP_INFO = "isp_info";
    /**
     * A single worker runs submitted tasks one at a time in submission order, so work queued here
     * never overlaps.
     */
    public static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    /**
     * volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile Database instance;

    private final TestResultDao testResultDao = new TestResultDao(this);
    private final IspInfoDao ispInfoDao = new IspInfoDao(this);

    private Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static Database getInstance(Context context) {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from building two helpers.
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    // Keeping the application context means the singleton never holds on to an
                    // Activity that was passed in.
                    instance = new Database(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public TestResultDao testResultDao() {
        return testResultDao;
    }

    public IspInfoDao ispInfoDao() {
        return ispInfoDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is AUTOINCREMENT, which gives the tiebreak for equal timestamps. Every measurement
        // column is NOT NULL, while server_name and location may be null.
        db.execSQL("CREATE TABLE " + TABLE_RESULTS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "timestamp INTEGER NOT NULL, "
                + "download_speed REAL NOT NULL, "
                + "upload_speed REAL NOT NULL, "
                + "latency REAL NOT NULL, "
                + "packet_loss REAL NOT NULL, "
                + "connection_type INTEGER NOT NULL, "
                + "server_name TEXT, "
                + "location TEXT)");
        // With ip_address as the primary key, the table holds at most one ISP name per address.
        db.execSQL("CREATE TABLE " + TABLE_ISP_INFO + " ("
                + "ip_address TEXT NOT NULL PRIMARY KEY, "
                + "isp_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored results and ISP names. Nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ISP_INFO);
        // Recreating through onCreate keeps the schema defined in one place.
        onCreate(db);
    }
}
