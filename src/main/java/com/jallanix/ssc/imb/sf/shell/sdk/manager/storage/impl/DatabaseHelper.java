package com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.impl;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * <p>This Class specifies methods that can be used for interacting with
 * the application's SQLite database.
 * The following enlisted methods are made available.
 * <br>createTable(String createTableString)
 * <br>setDatabaseUpgradeHandler(IStorageManager.DatabaseUpgradeHandler upgradeHandler)
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Instance of {@link DatabaseHelper}
     */
    public static DatabaseHelper instance;

    /**
     * <p>Array list to hold the list of create table query</p>
     */
    public ArrayList<String> listOFCreateTableQuery = new ArrayList<>();

    /**
     * Arraylist of call back instance.
     */
    public ArrayList<IStorageManager.DatabaseUpgradeHandler> databaseUpgradeHandlerList = new ArrayList<>();

    /**
     * <p>SQLiteDatabase instance</p>
     */
    public SQLiteDatabase sqliteDatabase;


    /**
     * Create an helper object to create, open, and/or manage a database.
     * This method always returns very quickly.
     * The database is not actually
     * created or opened until one of {@link #getWritableDatabase} or
     * {@link #getReadableDatabase} is called.
     */
    public DatabaseHelper(Context context, String name, int version) {
        // No CursorFactory is used.
        super(context, name, null, version);
    }

    /**
     * <p>Method called to get an instance of the created Database.</p>
     *
     * @return The created {@link DatabaseHelper}
     */
    public static synchronized DatabaseHelper getInstance() {
        // Lazily built singleton; the method is synchronized so two threads cannot each build a
        // helper on the same file. Once set, the name and version are fixed for the life of the
        // process.
        if (instance == null) {
            // Fallback name and version, used when there is no context or the resource lookup
            // fails.
            String dbName = "SDK_DB";
            int dbVersion = 1;
            Context context = Shell.getContext();
            // With a null context a helper is still returned, so failures show up only when the
            // database is first opened, but it is not kept, so a later call can build one with a
            // context.
            if (context == null) {
                BLog.w("DatabaseHelper", "context is null");
                return new DatabaseHelper(null, dbName, dbVersion);
            } else {
                try {
                    // Reads the name and version from string resources in the host app's package.
                    // If either lookup fails, both fall back together to the defaults only if the
                    // failure comes before dbName is set; a bad version after a good name keeps
                    // the looked-up name with version 1.
                    dbName = context.getResources().getString(context.getResources().getIdentifier("db_name",
                            "string", context.getPackageName()));
                    // The version is stored as a string resource, so text such as "3" parses to 3
                    // and text that is not a number throws and leaves version 1.
                    dbVersion = Integer.valueOf(context.getResources().getString(context.getResources()
                            .getIdentifier("db_version", "string", context.getPackageName())));
                } catch (Exception e) {
                    BLog.e("DatabaseHelper", "Exception Occured : ", e);
                }

            }
            instance = new DatabaseHelper(context, dbName, dbVersion);
        }
        return instance;

    }

    /**
     * <p>This method must be used when any code wants indicate
     * that the database is upgraded.</p>
     *
     * @param upgradeHandler {@link IStorageManager.DatabaseUpgradeHandler} instance
     */
    public static void setDatabaseUpgradeHandler(IStorageManager.DatabaseUpgradeHandler upgradeHandler) {
        // Builds the helper if needed so the handler lands on the one instance that runs
        // onUpgrade. A handler added after the database has already been opened and upgraded is
        // not run for that upgrade.
        DatabaseHelper.getInstance().databaseUpgradeHandlerList.add(upgradeHandler);
    }

    /**
     * This method executes the given create table query, or keeps it
     * to be executed in {@link #onCreate} when no database is available.
     */
    public void createTable(String createTableString) {
        BLog.i("DatabaseHelper", "Creating table. Query " + createTableString);
        // getWritableDatabase opens or creates the database, which runs onCreate first; the check
        // is kept for a null result.
        if (getWritableDatabase() != null) {
            try {
                this.getWritableDatabase().execSQL(createTableString);
                BLog.i("DatabaseHelper", "Table created successfully.");
            } catch (SQLException e) {
                BLog.e(DatabaseHelper.class.getName(), "Exception Occured : ", e);
            } catch (NullPointerException e) {
                BLog.e(DatabaseHelper.class.getName(), "Exception Occured : ", e);
            }
        } else {
            // Only queries containing "if not exists" are kept for later, since they run again
            // harmlessly when onCreate replays the list; any other query is dropped in this
            // branch.
            if (createTableString.toLowerCase(Locale.ENGLISH).contains("if not exists")) {
                listOFCreateTableQuery.add(createTableString);
                BLog.e("DatabaseHelper",
                        "database instance is null.So Query is added to the arraylist which will" + "be executed when getReadableDatabase or getWritableDatabase is called");
            }
        }

    }

    /**
     * Create and/or open a database that will be used for reading data.  The database
     * is created, upgraded, and/or downgraded as needed.
     * <p>
     * <p>Once opened successfully, the database is cached, so you can
     * call this method every time you need to read the database.</p>
     * <p>Errors such as bad permissions or a full disk may cause this method
     * to fail, but future attempts may succeed if the problem is fixed.</p>
     *
     * @return a readable database object
     * @see #getWritableDatabase
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Calls super twice, once for the log and once for the result; the second call returns the
        // cached database once it is open.
        BLog.d("Database", "SDK - getReadableDatabase()" + super.getReadableDatabase());
        return super.getReadableDatabase();

    }

    /**
     * Create and/or open a database.  This will be the same object returned by
     * {@link #getReadableDatabase} unless some problem, such as a full disk,
     * requires the database to be opened read-only.  In that case, a read-only
     * database object will be returned.  If the problem is fixed, a future call
     * to {@link #getWritableDatabase} may succeed, in which case the read-only
     * database object will be closed and the read/write object will be returned
     * in the future.
     * <p/>
     * <p>Once opened successfully, the database is cached, so you can
     * call this method every time you need to write to the database.
     * (Make sure to call {@link #close} when you no longer need the database.)
     * Errors such as bad permissions or a full disk may cause this method
     * to fail, but future attempts may succeed if the problem is fixed.</p>
     * <p/>
     * <p class="caution">Database upgrade may take a long time, you
     * should not call this method from the application main thread, including
     * from {@link android.content.ContentProvider#onCreate
     * ContentProvider.onCreate()}.
     *
     * @return a read/write database object valid until {@link #close} is called
     * @see #getReadableDatabase
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase siteAPIDatabase = super.getWritableDatabase();
        BLog.d("Database", "Modularised Module - - getWritableDatabase() " + siteAPIDatabase);
        return siteAPIDatabase;
    }

    /**
     * Called when the database is created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        BLog.d("DATABASE", "SDK - DatabaseHelper - onCreate");

        // Keeps the database passed to onCreate, which is the one being created at that moment.
        this.sqliteDatabase = db;
        BLog.e("DatabaseHelper", "listOFCreateTableQuery.size() : " + listOFCreateTableQuery.size());
        // Replays the queued create queries in the order they were queued; an SQL error in one
        // stops the rest and fails the create.
        for (String createTableQuery : listOFCreateTableQuery) {
            BLog.e("DatabaseHelper", "creating table : " + createTableQuery);
            db.execSQL(createTableQuery);
        }

    }

    /**
     * Called when the database needs to be upgraded.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        BLog.d("Database", "SDK - DatabaseHelper - Upgrade");
        // Runs every handler on every upgrade with the same version numbers; with none registered,
        // an upgrade changes nothing but the stored version.
        for (IStorageManager.DatabaseUpgradeHandler handler : databaseUpgradeHandlerList) {
            handler.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
