/*
 * Keeps NewsCategory rows in the ORMLite database "db.isin_news" through one lazily built,
 * lock-guarded instance. Building it creates the table if needed and compares a version stored in
 * shared preferences under TAG with tableVersion, wiping the table when the stored version is
 * older. Inserts go through the inherited save, and failures from either layer surface as
 * CCGeneralException.
 */
package com.melretix.cci.mobile.module.core.news.service.impl

import android.content.Context
import com.melretix.cci.mobile.module.core.news.model.NewsCategory
import com.melretix.cci.mobile.module.core.news.service.NewsCategoryDao
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.service.persistence.CCGeneralException
import com.melretix.service.persistence.GenericDaoImpl
import com.melretix.service.persistence.SharedPreferenceUtils
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException

class IsinNewsCategoryDaoImpl private constructor(context: Context, dbUrl: String) : GenericDaoImpl<NewsCategory>(context, dbUrl, NewsCategory::class.java),
    NewsCategoryDao {

    init {
        try {
            TableUtils.createTableIfNotExists(connectionSource, NewsCategory::class.java)
            val pref = SharedPreferenceUtils.getPref(TAG)
            // Stored "" means first run, so 1 is written; stored "0" gives 0 < 1, so the table is
            // wiped and 1 is written; stored "1" changes nothing. A non-numeric value makes toInt
            // throw NumberFormatException, which the SQLException catch does not take.
            if (pref == "") {
                SharedPreferenceUtils.setPref(TAG, "" + tableVersion)
            } else if (pref.toInt() < tableVersion) {
                //delete all
                deleteAll()
                SharedPreferenceUtils.setPref(TAG, "" + tableVersion)
            }
        } catch (e: SQLException) {
            // When this throws, the instance is never assigned, so the next getInstance call tries
            // construction again.
            throw CCGeneralException("unable to create table CCIsnNewsCategory", e)
        }
    }

    @Throws(CCGeneralException::class)
    override fun deleteAll() {
        try {
            // Rows are cleared by dropping the table, ignoring drop errors, and recreating it,
            // which also rebuilds the schema from the current NewsCategory class.
            TableUtils.dropTable<NewsCategory, String>(connectionSource, NewsCategory::class.java, true)
            TableUtils.createTableIfNotExists(connectionSource, NewsCategory::class.java)
        } catch (e: SQLException) {
            throw CCGeneralException("unable to delete table CCIsnNewsCategory", e)
        }
    }

    /**
     * Returns true only when save throws nothing; a failure is rethrown as an exception and never
     * reported as false.
     */
    @Throws(CCGeneralException::class)
    override fun insertIntoCategeroy(ccIsnNewsCategory: NewsCategory): Boolean {
        try {
            save(ccIsnNewsCategory)
        } catch (e: CCGeneralException) {
            throw CCGeneralException("unable to insert entity into table", e)
        }
        return true
    }

    companion object {
        const val TAG = "IsinNewsCategoryDaoImpl"
        const val tableVersion = 1
        /**
         * lateinit, so getInstance tests it with isInitialized rather than a null check.
         */
        private lateinit var instance: IsinNewsCategoryDaoImpl

        @Throws(CCGeneralException::class)
        fun getInstance(): IsinNewsCategoryDaoImpl {
            // Locking on the companion object lets concurrent first callers share one instance and
            // one database connection.
            synchronized(this) {
                if (!::instance.isInitialized) {
                    val context = ApplicationContextHolder.getInstance().getApplicationContext()
                    instance = IsinNewsCategoryDaoImpl(context, "db.isin_news")
                }
                return instance
            }
        }
    }
}
