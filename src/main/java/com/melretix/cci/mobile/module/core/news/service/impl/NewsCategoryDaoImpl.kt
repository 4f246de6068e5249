/*
 * Stores NewsCategory rows in the ORMLite database "db.news" through a single instance that
 * getInstance creates under a lock from the application context. During construction the table is
 * created if absent, and the version saved in shared preferences under TAG is compared with
 * TableVersion: an empty value records the current version, and an older one triggers deleteAll
 * before the new version is saved. Category inserts wrap save and rethrow its errors.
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

/*
 * This database handles the "NewsCategory" content (Not the news itself)
 */
class NewsCategoryDaoImpl private constructor(context: Context, dbUrl: String) : GenericDaoImpl<NewsCategory>(context, dbUrl, NewsCategory::class.java),
    NewsCategoryDao {

    init {
        try {
            TableUtils.createTableIfNotExists(connectionSource, NewsCategory::class.java)
            val pref = SharedPreferenceUtils.getPref(TAG)
            // Trace: "" stores "1"; "0" is below 1, so the table is dropped, recreated and "1"
            // stored; "1" leaves the table as it is. toInt on a non-numeric value throws, and only
            // SQLException is caught here.
            if (pref == "") {
                SharedPreferenceUtils.setPref(TAG, "" + TableVersion)
            } else if (pref.toInt() < TableVersion) {
                //delete all
                deleteAll()
                SharedPreferenceUtils.setPref(TAG, "" + TableVersion)
            }
        } catch (e: SQLException) {
            // A failed constructor leaves instance null, so a later getInstance call retries.
            throw CCGeneralException("unable to create table CCNewsCategory", e)
        }
    }

    @Throws(CCGeneralException::class)
    override fun deleteAll() {
        try {
            // Dropping with errors ignored and then recreating leaves an empty table whose columns
            // match the current NewsCategory class.
            TableUtils.dropTable<NewsCategory, String>(connectionSource, NewsCategory::class.java, true)
            TableUtils.createTableIfNotExists(connectionSource, NewsCategory::class.java)
        } catch (e: SQLException) {
            throw CCGeneralException("unable to delete table CCNewsCategory", e)
        }
    }

    /**
     * The result is always true when the method returns; any save failure comes back as
     * CCGeneralException instead.
     */
    @Throws(CCGeneralException::class)
    override fun insertIntoCategeroy(ccNewsCategory: NewsCategory): Boolean {
        try {
            save(ccNewsCategory)
        } catch (e: CCGeneralException) {
            throw CCGeneralException("unable to insert entity into table", e)
        }
        return true
    }

    companion object {
        const val TAG = "NewsCategoryDaoImpl"
        const val TableVersion = 1
        /**
         * Nullable rather than lateinit, so creation is detected by a null check.
         */
        private var instance: NewsCategoryDaoImpl? = null

        @Throws(CCGeneralException::class)
        fun getInstance(): NewsCategoryDaoImpl {
            // The companion object is the lock, so two first callers cannot each build an
            // instance.
            synchronized(this) {
                if (instance == null) {
                    val context = ApplicationContextHolder.getInstance().getApplicationContext()
                    instance = NewsCategoryDaoImpl(context, "db.news")
                }
                // Assigned just above under the same lock, so the non-null assertion holds here.
                return instance!!
            }
        }
    }
}
