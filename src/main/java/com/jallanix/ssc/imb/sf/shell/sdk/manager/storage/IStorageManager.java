package com.jallanix.ssc.imb.sf.shell.sdk.manager.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.jallanix.ssc.imb.sf.shell.sdk.models.CameraParamsModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This API aggregates methods related to the functionality of storing SharedPreferences, List, HashMap,
 * Resources and functionalities related in reading files
 * <p>
 * The following enlisted methods are made available.
 * <br>isMemoryAvailable(int memorySize)
 * <br>getTempImageFile()
 * <br>storeResourceIntoDeviceMemory(InputStream object, String path)
 * <br>getFileFromInternalMemory(String path)
 * <br>isResourceInDeviceMemory(String path)
 * <br>writeInSharedPreferences(String key,String value)
 * <br>getFromSharedPreferences(String key, String defaultString)
 * <br>getMap()
 * <br>getImageFromGalleryAction(Context context, Uri data)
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
 */

public interface IStorageManager {

    /**
     * Checks whether a file can be stored in device memory.
     *
     * @return TRUE if the memory of the device is available
     * to allocate a particular amount of memory else FALSE
     */
    boolean isMemoryAvailable(int memorySize);

    /**
     * Method declared to get the temporary image file path.
     *
     * @return File
     */
    File getTempImageFile();

    /**
     * Method declared to store the resource into the device memory.
     *
     * @param is       InputStream object
     * @param fileName Path.
     * @return File object of the resource stored in the device memory
     */
    File storeResourceIntoDeviceMemory(InputStream is, String fileName) throws IOException;

    /**
     * Method declared to read file from internal memory.
     *
     * @param fileName Path.
     * @return File
     */
    File getFileFromInternalMemory(String fileName) throws FileNotFoundException;

    /**
     * Method declared to confirm whether the resource is available in the device
     * memory.
     *
     * @param fileName Path.
     * @return True if the resource is available else false.
     */
    boolean isResourceInDeviceMemory(String fileName) throws IOException;

    /**
     * Method to store key and value in Shared Preferences.
     *
     * @param key   Key.
     * @param value Value.
     */
    void writeInSharedPreferences(String key, String value);

    /**
     * Method to retrieve information from Shared Preference.
     *
     * @param key           Key.
     * @param defaultString Value returned when nothing else is stored.
     * @return String
     */
    String getFromSharedPreferences(String key, String defaultString);

    /**
     * Method to get the HashMap.
     *
     * @return HashMap
     */
    HashMap<String, String> getMap();

    /**
     * Gets the image selected from the gallery.
     *
     * @return {@link CameraParamsModel} of the image from gallery
     * @throws IOException
     */
    CameraParamsModel getImageFromGalleryAction(Context context, Uri data) throws IOException;

    /**
     * caputureImageFromCameraAction: This methos is used to decode an image
     * captured by the camera.
     *
     * @param path Path.
     * @return CameraParamsModel
     */
    CameraParamsModel caputureImageFromCameraAction(File path);

    /**
     * <p>This method creates a database
     * table using the given query</p>
     *
     * @param query The string query
     */
    void createTable(String query);

    /**
     * <p>this method is used to get the
     * SQLiteDatabase only for Readable Mode.
     *
     * @return the readable databse
     */
    SQLiteDatabase getReadableDatabase();

    /**
     * <p>this method is used to get the
     * SQLiteDatabase for Writable Mode.
     *
     * @return the databse
     */
    SQLiteDatabase getWritableDatabase();

    /**
     * <p>Registers a handler that is called when the database is upgraded.</p>
     *
     * @param upgradeHandler method is used When database is updated
     */
    void setDatabaseUpgradeHandler(DatabaseUpgradeHandler upgradeHandler);

    /**
     * <p>This method adds to the table</p>
     *
     * @param tableName String
     * @param values    HashMap
     */
    void addToTable(String tableName, HashMap<String, Object> values);

    /**
     * Removes every key stored under the shared preference file used by this manager, including
     * values written through writeInSharedPreferences. Keys written elsewhere in other preference
     * files are not touched.
     */
    void clearSharedPreference();

    /**
     * <p>This method gets all the entries
     * from the table</p>
     *
     * @param tableName String
     * @return ArrayList
     */
    ArrayList<HashMap<String, Object>> getAllEntryFromTable(String tableName);

    /**
     * <p>This method gives the query of all entries from the Shared Preferences data</p>
     *
     * @return a {@link Map} as result of Query
     */
    Map<String, ?> getAllFromSharedPreferences();

    /**
     * <p>This method gives the count of entries from the table</p>
     *
     * @param tableName String
     * @return int
     */
    int getEntryCountInTable(String tableName);

    /**
     * <p>This method gives the first entry from the table</p>
     *
     * @param tableName String
     * @return HashMap
     */
    HashMap<String, Object> getFirstRowFromTable(String tableName);


    /**
     * <p>This method give the detail entry from the table</p>
     *
     * @param tableName     String
     * @param column        String
     * @param valueToSearch String
     * @return HashMap
     */

    HashMap<String, Object> getSpecificEntryFromTable(String tableName, String column, String valueToSearch);

    /**
     * <p>this method give the instance
     * of the shared perference - APP_SHARED_PREFS</p>
     *
     * @return SharedPreference
     */
    SharedPreferences getSharedPrefs();

    /**
     * <p>This method tells whether entry is availble
     * in the table</p>
     *
     * @param tableName     String
     * @param column        String
     * @param valueToSearch String
     * @return true if entry is available else false
     */
    boolean isEntryAvailableInTable(String tableName, String column, String valueToSearch);

    /**
     * <p>THis method updates the rows in database matching one column </p>
     *
     * @param tableName     String
     * @param newHashMap    HashMap
     * @param column        String
     * @param valueToSearch String
     */
    void updateInTable(String tableName, HashMap<String, Object> newHashMap, String column, String valueToSearch);

    /**
     * <p>this method deletes all entries of the table</p>
     *
     * @param tableName String
     */
    void deleteAllEntriesInTable(String tableName);

    /**
     * <p>this method deletes the entry from the table </p>
     *
     * @param tableName     String
     * @param column        String
     * @param valueToSearch String
     */
    void deleteSpecificEntryInTable(String tableName, String column, String valueToSearch);

    /**
     * <p>this methhod is used to update the table</p>
     *
     * @param tableName  String
     * @param columnName String
     * @param value      Sting
     */
    void updateInTable(String tableName, String columnName, String value);

      /**
       * Callback registered through setDatabaseUpgradeHandler. Every registered handler is called
       * in registration order whenever the helper's database version rises, so each handler must
       * cope with being run alongside the others on the same database.
       */
      interface DatabaseUpgradeHandler {
        /**
         * Runs inside the open helper's upgrade step on the database being upgraded; oldVersion is
         * the stored version and newVersion the one the helper was built with. Opening or closing
         * another database connection here would interfere with that upgrade.
         */
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }


}
