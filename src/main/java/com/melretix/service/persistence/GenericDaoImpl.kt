/*
 * Backs GenericDao with an ORMLite helper. The constructor opens the database named dbUrl at
 * version 1 and fetches a Dao for the entity class. Each operation forwards to that Dao and wraps
 * any SQLException in a CCGeneralException that keeps the cause. onCreate and onUpgrade create or
 * migrate nothing here.
 */
package com.melretix.service.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException

open class GenericDaoImpl<T : GenericModel> @Throws(CCGeneralException::class) internal constructor(
    context: Context, dbUrl: String,
    type: Class<T>
) : OrmLiteSqliteOpenHelper(context, dbUrl, null, DATABASE_VERSION), GenericDao<T> {
    /**
     * component name read from reflection.
     */
    private var COMPONENT = GenericDaoImpl::class.java.name
    /**
     * reference to the dao.
     */
    private var dao: Dao<T, Int>? = null

    @Throws(CCGeneralException::class)
    override fun save(obj: T) {
        try {
            // create inserts a new row; a failure is logged under TAG before it is rethrown.
            dao!!.create(obj)
        } catch (e: SQLException) {
            LogProvider.logger.e(TAG, "Error", e)
            throw CCGeneralException("error saving entity ", e)
        }

    }

    @Throws(CCGeneralException::class)
    override fun saveOrUpdate(obj: T) {
        try {
            // createOrUpdate inserts or updates depending on whether the entity's id is already
            // stored.
            dao!!.createOrUpdate(obj)
        } catch (e: SQLException) {
            LogProvider.logger.e(TAG, "Error", e)
            throw CCGeneralException("error saving entity ", e)
        }

    }

    @Throws(CCGeneralException::class)
    override fun merge(obj: T) {
        try {
            // update matches the row by id; unlike save and saveOrUpdate, a failure is rethrown
            // without logging.
            dao!!.update(obj)
        } catch (e: SQLException) {
            throw CCGeneralException("error merging entity ", e)
        }

    }

    @Throws(CCGeneralException::class)
    override fun delete(obj: T) {
        try {
            dao!!.delete(obj)
        } catch (e: SQLException) {
            throw CCGeneralException("error deleting entity ", e)
        }

    }

    @Throws(CCGeneralException::class)
    override fun findAll(): List<T> {
        try {
            // queryForAll loads every row into one list in memory.
            return dao!!.queryForAll()
        } catch (e: SQLException) {
            throw CCGeneralException("error finding all entities ", e)
        }

    }

    @Throws(CCGeneralException::class)
    override fun findById(id: Int?): T {
        try {
            return dao!!.queryForId(id)
        } catch (e: SQLException) {
            throw CCGeneralException("error finding entity by id", e)
        }

    }

    /**
     * Left empty, so this helper creates no tables when the database is first opened.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase, connectionSource: ConnectionSource) {
        // nothing todo
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // TODO: handle gracefully
    }

    fun setCOMPONENT(componentValue: String) {
        COMPONENT = componentValue
    }

    /**
     * DATABASE_VERSION is passed to the OrmLiteSqliteOpenHelper constructor as the schema version.
     */
    companion object {
        /**
         * tag to use for loggings.
         */
        private const val TAG = "GenericDaoImpl"
        /**
         * logging level.
         */
        private const val LEVEL = 1
        /**
         * database version.
         */
        private const val DATABASE_VERSION = 1
    }

    /**
     * Runs after the helper is constructed, so getDao can use this helper's connection source. dao
     * is declared above with null, so the check passes.
     */
    init {
        if (dao == null) {
            try {
                this.dao = getDao(type)
            } catch (e: SQLException) {
                LogProvider.logger.e(TAG, "Error", e)
                // A failure aborts construction, so no instance exists with a null dao, and the !!
                // calls above rely on this.
                throw CCGeneralException("unable to get dao of type $type", e)
            }

        }
    }
}
