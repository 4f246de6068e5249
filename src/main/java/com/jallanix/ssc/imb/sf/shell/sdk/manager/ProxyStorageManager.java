/*
 * Relays every storage call to a delegate set in the constructor. This covers device file storage,
 * shared preferences, camera and gallery image capture, and SQLite table access. Every method is a
 * single call on the public underlyingStorageManager field. Arguments pass unchanged, and results
 * such as databases, maps and files are returned as the delegate produces them. Checked exceptions
 * such as IOException and FileNotFoundException propagate straight from the delegate, because the
 * proxy catches nothing. setUnderlyingStorageManager redirects all later calls to a new delegate.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.CameraParamsModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy class for <code>IStorageManager</code> 
 */
final public class ProxyStorageManager implements IStorageManager {

	/**
	 * An underlying standard Storage manager for shell framework supporting this proxy. 
	 */
	public IStorageManager underlyingStorageManager;	
		
	/**
	 * Constructor to create a proxy for IStorageManager implementation 
	 * @param underlyingStorageManager
	 */
	public ProxyStorageManager(IStorageManager underlyingStorageManager) {
		// There is no null check here: a null argument is stored, and later calls throw
		// NullPointerException when they dereference it.
		this.underlyingStorageManager = underlyingStorageManager;
	}

	@Override
	public boolean isMemoryAvailable(int memoryType) {
		return underlyingStorageManager.isMemoryAvailable(memoryType);
	}
	
	/**
	 * Declares IOException so that failures from the delegate's lookup reach the caller unwrapped.
	 */
	@Override
	public boolean isResourceInDeviceMemory(String keyName) throws IOException {
		return underlyingStorageManager.isResourceInDeviceMemory(keyName);		
	}
	
	@Override
	public File getFileFromInternalMemory(String keyName) throws FileNotFoundException {
		return underlyingStorageManager.getFileFromInternalMemory(keyName);
	}
	
	@Override
	public SharedPreferences getSharedPrefs() {
		return underlyingStorageManager.getSharedPrefs();
	}

	@Override
	public void writeInSharedPreferences(String key, String value) {
		underlyingStorageManager.writeInSharedPreferences(key, value);
		
	}
	
	/**
	 * The stream goes to the delegate without being read or closed here, so whether it is closed
	 * after storing depends on the delegate.
	 */
	@Override
	public File storeResourceIntoDeviceMemory(InputStream is, String keyName) throws IOException {
		return underlyingStorageManager.storeResourceIntoDeviceMemory(is, keyName);		
	}
	
	@Override
	public Map<String, ?> getAllFromSharedPreferences() {
		
		return underlyingStorageManager.getAllFromSharedPreferences();
	}
	
	/**
	 * Returns the delegate's map reference directly, with no copy. Any change the caller makes
	 * therefore acts on the object the delegate handed out.
	 */
	@Override
	public HashMap<String, String> getMap() {
		return underlyingStorageManager.getMap();
	}
	
	@Override
	public String getFromSharedPreferences(String skey, String defval) {
		
		return underlyingStorageManager.getFromSharedPreferences(skey, defval);
	}
	
	@Override
	public void clearSharedPreference() {
		underlyingStorageManager.clearSharedPreference();
	}
	
	@Override
	public File getTempImageFile() {
		return underlyingStorageManager.getTempImageFile();
	}
	
	@Override
	public CameraParamsModel caputureImageFromCameraAction(File tempImageFile) {
		return underlyingStorageManager.caputureImageFromCameraAction(tempImageFile);
	}

	@Override
	public CameraParamsModel getImageFromGalleryAction(Context context, Uri selectedImageUri) throws IOException {
		return underlyingStorageManager.getImageFromGalleryAction(context, selectedImageUri);
	}
	
	@Override
	public void setDatabaseUpgradeHandler(DatabaseUpgradeHandler handler) {
		underlyingStorageManager.setDatabaseUpgradeHandler(handler);
	}
	
	/**
	 * getWritableDatabase and getReadableDatabase return the delegate's SQLiteDatabase as it is.
	 * The proxy neither opens nor closes it, so the database's lifetime is managed by the
	 * delegate.
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {
		return underlyingStorageManager.getWritableDatabase();
	}
	
	@Override
	public SQLiteDatabase getReadableDatabase() {
		return underlyingStorageManager.getReadableDatabase();
	}
	
	@Override
	public void createTable(String tablename) {
		underlyingStorageManager.createTable(tablename);
	}
	
	/**
	 * The content map is passed by reference, so column names and values reach the delegate
	 * exactly as the caller built them.
	 */
	@Override
	public void addToTable(String tableName, HashMap<String, Object> content) {
		underlyingStorageManager.addToTable(tableName, content);
	}
	
	@Override
	public void deleteSpecificEntryInTable(String tableName,
			String columnName, String valueInColumn) {
		underlyingStorageManager.deleteSpecificEntryInTable(tableName, columnName, valueInColumn);
	}
	
	@Override
	public HashMap<String, Object> getFirstRowFromTable(String tableName) {
		return underlyingStorageManager.getFirstRowFromTable(tableName);
	}
	
	@Override
	public HashMap<String, Object> getSpecificEntryFromTable(String tableName,
			String columnName, String valueInColumn) {
		return underlyingStorageManager.getSpecificEntryFromTable(tableName, columnName, valueInColumn);
	}
	
	@Override
	public void deleteAllEntriesInTable(String tableName) {
		underlyingStorageManager.deleteAllEntriesInTable(tableName);
	}
	
	@Override
	public int getEntryCountInTable(String tableName) {
		return underlyingStorageManager.getEntryCountInTable(tableName);
	}
	
	@Override
	public boolean isEntryAvailableInTable(String tableName, String columnName,
			String value) {
		return underlyingStorageManager.isEntryAvailableInTable(tableName, columnName, value);
	}
	@Override
	public ArrayList<HashMap<String, Object>> getAllEntryFromTable(String tableName) {
		return underlyingStorageManager.getAllEntryFromTable(tableName);
	}
	
	/**
	 * This overload matches rows by columnName and value and applies a content map. The other
	 * updateInTable takes a raw SQL statement and a table id, and Java chooses between the two by
	 * argument types.
	 */
	@Override
	public void updateInTable(String tableName,	HashMap<String, Object> content, String columnName, String value) {
		underlyingStorageManager.updateInTable(tableName, content, columnName, value);
	}

	/**
	 * Sets underlyingStorageManager to proxyStorageManger
	 * @param underlyingStorageManager
	 */
	public void setUnderlyingStorageManager(IStorageManager underlyingStorageManager) {
		this.underlyingStorageManager = underlyingStorageManager;
	}

	/**
	 * The second updateInTable overload hands the sqlStatement string to the delegate unaltered;
	 * the proxy neither builds nor checks it.
	 */
	@Override
	public void updateInTable(String tableName, String sqlStatement, String tableId) {
		underlyingStorageManager.updateInTable(tableName, sqlStatement, tableId);
		
	}
}
