package com.fenrero.android.streamdata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.v2.model.ContentDatabase;
import com.fenrero.android.streamdata.v2.model.EntityModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;

/**
 * Opens the content database and optionally attaches an in-memory PRIVATEDB schema. privateModels
 * records which models already have private tables; it is emptied whenever the private area is
 * detached.
 */
public class Database extends SQLiteOpenHelper {
	public final ContentDatabase contentDatabase;
	public final String databaseName;
	public final Set<EntityModel> privateModels;
	public boolean privateDataEnabled;

	public Database(Context aContext, String aDatabaseName, SQLiteDatabase.CursorFactory aFactory, int aVersion, ContentDatabase aContentDatabase) {
		super(aContext, aDatabaseName, aFactory, aVersion);
		this.contentDatabase = aContentDatabase;
		this.databaseName = aDatabaseName;
		this.privateModels = new HashSet<EntityModel>();
		this.privateDataEnabled = false;
	}

	/**
	 * If necessary creates private table for given model on private database
	 * Keep track of createed tables to avoid trying to create the same table twice
	 */
	public void ensurePrivateTableCreated(EntityModel aModel) {
		Preconditions.checkState(this.privateDataEnabled, "Private data is not enabled");
		if (this.privateModels.contains(aModel)) {
			return;
		}
		Preconditions.checkState(this.privateDataEnabled, "Private data is not enabled");
		SQLiteDatabase database = getWritableDatabase();
		// Private tables share model's root entity so build the table from root entity
		EntityModel rootEntity = aModel;
		// Walks up to the topmost parent, e.g. C -> B -> A gives A; a model with no parent is its
		// own root.
		if (rootEntity.getParent() != null) {
			do {
				rootEntity = rootEntity.getParent();
			} while (rootEntity.getParent() != null);
			Logger.d("Database", "Create Private Table for %s. Will create table for %s", new Object[] { aModel, rootEntity });
		}
		// Table is not already created so create it and all associated objects (triggers, indexes)
		if (!this.privateModels.contains(rootEntity)) {
			for (String sql : rootEntity.getPrivateTableStatements()) {
				Logger.d("Database", sql);
				database.execSQL(sql);
			}
			Map<String, String> privateDbSql = rootEntity.getIndexStatements("PRIVATEDB");
			Logger.i("Database", "Create table for model %s", new Object[] { rootEntity.getName() });
			for (String sql : privateDbSql.values()) {
				Logger.d("Database", sql);
				database.execSQL(sql);
			}
			// Add to set of already created tables
			this.privateModels.add(rootEntity);
			// Recording the requested child too lets the early return at the top catch later calls
			// for the same model.
			if (aModel != rootEntity) {
				this.privateModels.add(aModel);
			}
		} else {
			Logger.d("Database", "Private table for this model alreay exists : nothing to do");
		}
	}

	public ContentDatabase getContent() {
		return contentDatabase;
	}

	public String getName() {
		return this.databaseName;
	}
	
	public boolean isPrivateDataEnabled() {
		return this.privateDataEnabled;
	}

	@Override
	public void onCreate(SQLiteDatabase aDatabase) {
		Logger.i("Database", "onCreate: Create tables");

		for (String sql : contentDatabase.getCreateStatements()) {
			Logger.d("Database", sql);
			aDatabase.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase aDatabase, int aOldVersion, int aNewVersion) {
		Logger.i("Database", "onUpgrade(from=%s, to=%s)", new Object[] { aOldVersion, aNewVersion });
	}

	/**
	 * Erase all the data in the database, even the permanent datas.
	 */
	public void reset() {
		Logger.d("Database", "Reset database");
		SQLiteDatabase database = getWritableDatabase();
		for (String sql : contentDatabase.getResetStatements()) {
			Logger.d("Database", sql);
			database.execSQL(sql);
		}
	}
	
	/**
	 * Creates (aEnable=true) or drops (aEnable=false) the private data area
	 */
	public void setEnablePrivateData(boolean aEnable) {
		// Only a real transition is allowed; enabling twice or disabling twice falls through to
		// the exception below.
		if (aEnable && !privateDataEnabled) {
			// The private area lives in memory only, so all private rows are lost on detach or
			// when the connection closes.
			this.getWritableDatabase().execSQL("ATTACH DATABASE ':memory:' AS PRIVATEDB;");
		} else if (!aEnable && privateDataEnabled) {
			this.getWritableDatabase().execSQL("DETACH DATABASE PRIVATEDB;");
			// Create the indices and triggers for future use when adding private data
			// since we detached previud private db 
			SQLiteDatabase database = getWritableDatabase();
			// Index statements with a null schema are rerun for every model that had a private
			// table, so they target the main database once PRIVATEDB is gone.
			for (EntityModel model : privateModels) {
				Map<String, String> indices = model.getIndexStatements(null);
				if (indices != null) {
					for (String sql : indices.values()) {
						Logger.d("Database", sql);
						database.execSQL(sql);
					}
				}
			}
			// Clear list of already created private tables
			privateModels.clear();
		} else {
			throw new IllegalStateException("Private data enabled = " + privateDataEnabled + " but try to set it to " + aEnable);
		}
		// Set only after the SQL has run, so a failed ATTACH or DETACH leaves the flag unchanged.
		privateDataEnabled = aEnable;
	}
	
}
