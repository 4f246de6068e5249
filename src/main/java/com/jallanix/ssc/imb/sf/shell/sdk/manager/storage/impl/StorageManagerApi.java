/*
 * Implements the storage interface on Android across four stores: files in the app's private files
 * directory, string values in one SharedPreferences file, images decoded from the gallery or
 * camera, and tables in the SQLite database owned by the DatabaseHelper singleton. Preference
 * strings pass through the ISecurityManager given to the constructor, encrypted by
 * writeInSharedPreferences and decrypted by getFromSharedPreferences. Each table method gets the
 * database through the helper, runs one query or change, and closes the database in a finally
 * block. Rows come back as maps from column name to the cursor's string value. Files and
 * preferences take their context from Shell.getContext(), so it must return a context before those
 * methods run.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.impl;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.CameraParamsModel;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKConstants;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * <p>Implementation class of methods related in reading and storing the files into internal memory and its functionalities.</p>
 *
 * <p>These methods can be made use of by invoking the respective methods from the IStorageManager Object.</p>
 *
 * The following enlisted methods are made available.
 * <br>isMemoryAvailable(int memorySize)
 * <br>getTempImageFile()
 * <br>storeResourceIntoDeviceMemory(InputStream object, String path)
 * <br>getFileFromInternalMemory(String path)
 * <br>isResourceInDeviceMemory(String path)
 * <br>writeInSharedPreferences(String key,String value)
 * <br>getFromSharedPreferences(String key, String defaultString)
 * <br>getMap()
 * <br>getImageFromGalleryAction(Context context, Uri _uri)
 * <br>caputureImageFromCameraAction(File f)
 * <br>setDatabaseUpgradeHandler(DatabaseUpgradeHandler upgradeHandler)
 * <br>addToTable(String tableName, HashMap<String, Object> hashMap)
 * <br>isEntryAvailableInTable(String tableName, String column, String valueToSearch)
 * <br>getSharedPrefs()
 * <br>getEntryCountInTable(String tableName)
 * <br>updateInTable(String tableName, HashMap<String, Object> newHashMap, String column, String valueToSearch)
 * <br>getAllEntryFromTable(String tableName)
 * <br>getSpecificEntryFromTable(String tableName, String column, String valueToSearch)
 * <br>deleteSpecificEntryInTable(String tableName, String column, String valueToSearch)
 * <br>deleteAllEntriesInTable(String tableName)
 * <br>updateInTable(String tableName, String columnName, String value)
 * <br>createTable(String createSQL)
 * <br>clearSharedPreference()
 *
 * @see IStorageManager
 */
public class StorageManagerApi implements IStorageManager {

    /**
     * Literal that describes the Shared Preference of the Application.
     */
    public static final String APP_SHARED_PREFS = "sdk_shared_preference";

    /**
     * Literal that describes the TAG Name in the logs.
     */
    public static final String STORAGE_MANAGER_TAG = "STORAGEMANAGER";

    /**
     * Instance of {@link ISecurityManager}.
     */
    public ISecurityManager securityManager;

    /**
     * Constructor. Makes sure the database helper is initialised.
     */
    public StorageManagerApi(ISecurityManager securityManager) {
        // Builds the helper singleton now, reading the database name and version from resources
        // when a context exists, so later calls share it; this does not open the database, which
        // happens on the first getReadableDatabase or getWritableDatabase.
        DatabaseHelper.getInstance();
        this.securityManager = securityManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMemoryAvailable(int megabytes) {

        // Measures free space on the data partition, where the app's private files are stored.
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());

        // The block count is an int but the cast block size makes the product a long, and the
        // division by 1048576 is integer division done before the double conversion, so the result
        // is whole megabytes; for example 300000 blocks of 4096 bytes give 1228800000 bytes,
        // 1171.875 MB, truncated to 1171.0.
        double availableMemory = stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1048576;

        BLog.d(STORAGE_MANAGER_TAG, "available memory = " + availableMemory + "  MB");

        // The comparison is strict, so with 1171 MB free a request for 1171 returns false and a
        // request for 1170 returns true.
        return availableMemory > megabytes;
    }

    @Override
    public File getTempImageFile() {
        // Each call resolves the same tmp folder and the same image.tmp file, so successive
        // callers share and overwrite one temporary image.
        File folder = new File(SDKConstants.PROFILE_PHOTO_SAVING_PATH, "tmp");
        // mkdir creates only the tmp folder itself, not any missing parent of the profile photo
        // path.
        if (!folder.exists()) folder.mkdir();

        return new File(folder, "image.tmp");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public File storeResourceIntoDeviceMemory(InputStream inputStream, String path) throws IOException {

        FileOutputStream fos = null;
        File file;
        try {
            // The path is appended to the files directory with a slash, so it may name a
            // subfolder, but FileOutputStream does not create folders and fails with
            // FileNotFoundException, an IOException, when one is missing.
            file = new File(Shell.getContext().getFilesDir().getAbsolutePath() + "/" + path);
            byte[] buffer = new byte[1024];
            int length;

            // Opened without append, so an existing file at this path is truncated and replaced.
            fos = new FileOutputStream(file);
            // Copies in 1024 byte chunks until read returns -1 at end of stream; only the bytes
            // actually read in each pass are written.
            while ((length = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            fos.close();
            // The caller's stream is closed here, so it cannot be reused after this call.
            inputStream.close();

            return file;

        } finally {
            // Runs on success and on failure; closing an already closed stream again is harmless,
            // and any IOException from the copy still propagates to the caller after both streams
            // are released.
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(fos);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public File getFileFromInternalMemory(String filename) throws FileNotFoundException {
        String path = Shell.getContext().getFilesDir().getAbsolutePath();
        // The name is resolved relative to the files directory, so it may include a subfolder
        // path.
        File file = new File(path, filename);
        if (file.exists()) {
            return file;
        } else {
            throw new FileNotFoundException("File named " + filename + " can not be found");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isResourceInDeviceMemory(String filename) throws IOException {
        String localFileArray[];
        boolean status = false;

        // Lists only the names of private files in the app's files directory, not paths inside
        // subfolders.
        localFileArray = Shell.getContext().fileList(); // list the files
        // under the location.

        for (String string : localFileArray) {
            // Matching ignores case, so a request for Logo.PNG is satisfied by a stored logo.png;
            // the loop stops at the first match.
            if (filename.equalsIgnoreCase(string)) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeInSharedPreferences(String key, String value) {
        SharedPreferences preferences = Shell.getContext().getSharedPreferences(
                APP_SHARED_PREFS, Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Only the value is encrypted; the key is stored in plain text, so
            // getFromSharedPreferences can find it with the same key.
            editor.putString(key, securityManager.encryptData(value));
            // commit writes synchronously before returning, so a read right after this call sees
            // the new value.
            editor.commit();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFromSharedPreferences(String key, String defaultString) {
        SharedPreferences preferences = Shell.getContext().getSharedPreferences(
                APP_SHARED_PREFS, Context.MODE_PRIVATE);

        String string = defaultString;
        if (preferences != null) {
            // When the key is absent getString returns the default passed in, which is the
            // caller's defaultString.
            string = preferences.getString(key, string);
            if (string != null) {
                // A value equal to defaultString, including the absent-key case, is returned as is
                // without decryption; any other stored value is decrypted. For example, with
                // default "" a missing key yields "", while a stored ciphertext is decrypted to
                // its original value.
                if (!string.equals(defaultString)) {
                    return securityManager.decryptData(string);
                }
            }
        }
        // Also reached when the default is null and the key is missing, in which case null is
        // returned.
        return string;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HashMap<String, String> getMap() {
        SharedPreferences preferences = Shell.getContext().getSharedPreferences(
                APP_SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns the raw stored strings, so values written through writeInSharedPreferences
        // appear here in their encrypted form.
        return (HashMap<String, String>) preferences.getAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CameraParamsModel getImageFromGalleryAction(Context context, Uri _uri) throws IOException {
        InputStream inputStream = null;
        try {
            CameraParamsModel cmp = new CameraParamsModel();

            // The stream comes from the content resolver, so gallery content URIs work without a
            // file path.
            inputStream = context.getContentResolver().openInputStream(_uri);

            // The path from the media store may be null when the lookup fails, and
            // Utils.decodeInputStream receives it as is.
            return cmp = Utils.decodeInputStream(inputStream, getAbsolutePathFromURI(context, _uri));

        } finally {
            // The gallery stream is closed here whether or not decoding throws.
            IOUtils.closeQuietly(inputStream);
        }

    }

    /**
     * caputureImageFromCameraAction: This methos is used to decode an image
     * captured by the camera.
     */
    @Override
    public CameraParamsModel caputureImageFromCameraAction(File f) {
        CameraParamsModel cmp = new CameraParamsModel();

        // The result comes wholly from Utils.decodeFile.
        cmp = Utils.decodeFile(f);
        return cmp;

    }


    /**
     * <p>This method gets the absolute path passing Uri value as parameter
     *
     * @param context - Class Context
     * @param uri     - Uri
     * @return File
     */
    public File getAbsolutePathFromURI(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks the media store for only its DATA column, which holds the file path behind the
            // URI.
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // Throws IllegalArgumentException when the provider has no DATA column; that, a null
            // cursor, or an empty result all land in the catch below.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            // When the query matched no row, moveToFirst leaves the cursor before the first row
            // and this read throws, which the catch turns into null.
            String absolutePath = cursor.getString(column_index);
            return new File(absolutePath);
        } catch (Exception e) {
            BLog.e(STORAGE_MANAGER_TAG, " -------------- Exceptions ------------ " + e.getLocalizedMessage());
            // Any failure becomes null instead of an exception, so callers must handle a missing
            // path.
            return null;
        } finally {
            // The cursor is closed on every path, including the null return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToTable(String tableName, HashMap<String, Object> values) {

        BLog.i(STORAGE_MANAGER_TAG, "------------------Adding in to table------------" + tableName);

        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // An empty map inserts nothing, though the database is still opened and closed.
            if (!values.isEmpty()) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    // Null values are skipped, so those columns take their table default; every
                    // other value is stored as its toString text, so a map of id 5, name a and
                    // note null becomes id "5" and name "a".
                    if (entry.getValue() != null)
                        contentValues.put(entry.getKey(), entry.getValue().toString());
                }
                // insert reports a failed row by returning -1 rather than throwing.
                database.insert(tableName, null, contentValues);
                BLog.i(STORAGE_MANAGER_TAG, "------------------Successfully Added------------");
            }

        } finally {
            if (database != null) {
                // Closing releases the helper's cached connection, so the next call through the
                // helper opens the database again.
                database.close();
            }

        }

    }

    /**
     * <p>THis method updates the rows in database matching one column </p>
     *
     * @param tableName     - String
     * @param newHashMap    - HashMap
     * @param column        - String
     * @param valueToSearch - String
     */
    @Override
    public void updateInTable(String tableName, HashMap<String, Object> newHashMap, String column, String valueToSearch) {

        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // As in addToTable, null values are skipped and the rest are stored as text; if
            // nothing remains, the ContentValues is empty and SQLiteDatabase.update throws
            // IllegalArgumentException.
            for (Map.Entry<String, Object> entry : newHashMap.entrySet()) {
                if (entry.getValue() != null)
                    contentValues.put(entry.getKey(), entry.getValue().toString());
            }

            // The column name is concatenated into the WHERE clause while the searched value is
            // bound as an argument, so column must be a valid column name; every matching row is
            // updated, not only the first.
            database.update(tableName, contentValues, column + " = ?", new String[]{valueToSearch});

        } finally {
            if (database != null) {
                database.close();
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateInTable(String tableName, String columnName, String value) {

        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(columnName, value);
            // A null WHERE clause updates every row in the table, setting columnName to value in
            // each.
            database.update(tableName, contentValues, null, null);
        } finally {
            if (database != null) {
                database.close();
            }

        }

    }

    /**
     * <p>This method delegates the table creation to {@link DatabaseHelper}.</p>
     *
     * @param createTableString String
     */
    @Override
    public void createTable(String createTableString) {
        // When no writable database can be obtained, the helper keeps only queries that contain
        // "if not exists" and runs them in its onCreate.
        DatabaseHelper.getInstance().createTable(createTableString);
    }

    /**
     * <p>The call will be made to to get all entries from from table</p>
     *
     * @param tableName - String
     */
    @Override
    public ArrayList<HashMap<String, Object>> getAllEntryFromTable(String tableName) {
        BLog.d(STORAGE_MANAGER_TAG, "inside getAllEntryFromTable");

        SQLiteDatabase database = null;
        Cursor cursor = null;
        ArrayList<HashMap<String, Object>> listHashMaps = new ArrayList<HashMap<String, Object>>();

        try {
            database = getReadableDatabase();
            // No selection, grouping, order or limit, so every row and column is read in the order
            // SQLite returns them.
            cursor = database.query(tableName, null, null, null, null, null, null, null);
            BLog.d(STORAGE_MANAGER_TAG, "taken all entries in table");
            int count = cursor.getCount();
            BLog.d(STORAGE_MANAGER_TAG, "count :" + count);
            // An empty table skips the loop and returns an empty list, never null.
            if (count > 0) {
                while (cursor.moveToNext()) {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    int cnt = cursor.getColumnCount();
                    for (int i = 0; i < cnt; i++) {
                        // Values are read with getString, so numbers come back as strings and SQL
                        // NULL comes back as null.
                        hashMap.put(cursor.getColumnName(i),
                                cursor.getString(i));
                    }
                    listHashMaps.add(hashMap);
                }

            }
        } finally {
            // The nested finally makes sure the database is closed even if closing the cursor
            // throws.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {

                if (database != null) {
                    database.close();
                }
            }
        }
        return listHashMaps;
    }

    /**
     * <p>This method gives all entries from shared preferences</p>
     */
    @Override
    public Map<String, ?> getAllFromSharedPreferences() {
        SharedPreferences prefs = Shell.getContext().getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * <p>this method counts the entry in database</p>
     *
     * @param tableName - String
     * @return integer
     */
    @Override
    public int getEntryCountInTable(String tableName) {

        int count = 0;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            // Reads the count through a writable database, which the helper returns as its one
            // cached connection when open.
            database = getWritableDatabase();

            cursor = database.query(tableName, null, null, null, null, null, null, null);
            // The count comes from fetching every row of the table; an empty table leaves count at
            // 0.
            count = cursor.getCount();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }
        return count;

    }

    /**
     * <p>this method gets only the first entry
     * found in the table</p>
     *
     * @param tableName - String
     */
    @Override
    public HashMap<String, Object> getFirstRowFromTable(String tableName) {

        BLog.d(STORAGE_MANAGER_TAG, "inside getFirstEntryFromTable");

        SQLiteDatabase database = null;
        Cursor cursor = null;
        ArrayList<HashMap<String, Object>> listHashMaps = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> returnRowHashMaps = null;

        try {
            database = getReadableDatabase();
            cursor = database.query(tableName, null, null, null, null, null, null, null);
            BLog.d(STORAGE_MANAGER_TAG, "taken all entries in table");
            int count = cursor.getCount();
            BLog.d(STORAGE_MANAGER_TAG, "count :" + count);
            if (count > 0) {
                // Only the first row the query returns is converted; with no ORDER BY, which row
                // that is depends on SQLite.
                if (cursor.moveToNext()) {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    int cnt = cursor.getColumnCount();
                    for (int i = 0; i < cnt; i++) {
                        hashMap.put(cursor.getColumnName(i),
                                cursor.getString(i));
                    }
                    listHashMaps.add(hashMap);
                }

            }
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (database != null) {
                    database.close();
                }

            }

        }

        // An empty table leaves the list empty, so null is returned, unlike
        // getSpecificEntryFromTable which returns an empty map.
        if (listHashMaps.size() != 0) {
            returnRowHashMaps = listHashMaps.get(0);
        }

        return returnRowHashMaps;
    }


    /**
     * <p>This method returns the specific entry from the table
     * when one matches with the column value</p>
     *
     * @param tableName     - String
     * @param column        - String
     * @param valueToSearch String
     */
    @Override
    public HashMap<String, Object> getSpecificEntryFromTable(String tableName, String column, String valueToSearch) {

        SQLiteDatabase database = null;
        Cursor cursor = null;
        HashMap<String, Object> hashMapSpecificEntry = new HashMap<String, Object>();

        try {
            database = getReadableDatabase();
            BLog.i(STORAGE_MANAGER_TAG, "tablename : " + tableName + "," + " key : " + column + "," + " valueToSearch : " + valueToSearch + ", db == null " + (database == null));
            // The column name is concatenated into the selection while the value is bound as an
            // argument.
            cursor = database.query(tableName, null, column + "=?", new String[]{valueToSearch},
                    null, null, null, null);
            // With no match the map stays empty and is returned empty rather than null; with
            // several matches only the first is copied.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                int cnt = cursor.getColumnCount();
                for (int i = 0; i < cnt; i++) {
                    hashMapSpecificEntry.put(cursor.getColumnName(i),
                            cursor.getString(i));
                }

            }
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }
        return hashMapSpecificEntry;
    }

    /**
     * <p>this method gives the insance of the shared perference </p>
     *
     * @return SharedPrference
     */
    @Override
    public SharedPreferences getSharedPrefs() {
        // Returns the same preference file the other methods use, so values written through it
        // bypass encryption and are read back by getFromSharedPreferences through the decrypt
        // path.
        return Shell.getContext().getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * <p>this method gets the readableDatabase</p>
     *
     * @return SQLiteDatabase
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // DatabaseHelper.getInstance is called once for the check and again for the open; when a
        // context exists both calls return the same cached helper.
        if (DatabaseHelper.getInstance() != null) {
            return DatabaseHelper.getInstance().getReadableDatabase();
        }
        return null;
    }

    /**
     * <p>This method get the writable database</p>
     * @return SQLiteDatabase
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (DatabaseHelper.getInstance() != null) {
            return DatabaseHelper.getInstance().getWritableDatabase();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDatabaseUpgradeHandler(DatabaseUpgradeHandler databaseUpgradeHandler) {
        // Handlers are appended to the helper's list and run from its onUpgrade, which fires only
        // when the database is opened at a higher version, so a handler must be registered before
        // that first open.
        DatabaseHelper.setDatabaseUpgradeHandler(databaseUpgradeHandler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEntryAvailableInTable(String tableName, String column, String valueToSearch) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        int count = 0;
        try {
            database = getReadableDatabase();
            // Only the number of matching rows is used; the row contents are not read.
            cursor = database.query(tableName, null, column + "=?", new String[]{valueToSearch},
                    null, null, null, null);
            count = cursor.getCount();
        } finally {

            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }

        // Any number of matching rows, one or many, gives true.
        return count > 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteAllEntriesInTable(String tableName) {

        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
            // A null WHERE clause removes every row; the table itself and its schema remain.
            database.delete(tableName, null, null);
        } finally {
            if (database != null) {
                database.close();
            }

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteSpecificEntryInTable(String tableName, String column, String valueToSearch) {

        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            // Deletes every row whose column equals the value, not only the first one.
            database.delete(tableName, column + " = ?", new String[]{valueToSearch});
        } finally {
            if (database != null) {
                database.close();
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearSharedPreference() {
        SharedPreferences preferences = Shell.getContext().getSharedPreferences(
                APP_SHARED_PREFS, Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                // Removes every key in this preference file, including values written directly
                // through getSharedPrefs, and commit applies it synchronously.
                editor.clear();
                editor.commit();
            }
        }
    }
}
