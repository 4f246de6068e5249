package com.melretix.cci.mobile.module.core.news.model

import com.melretix.service.persistence.GenericModel
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * This is an ORMLite table. The column names below are the stored schema, so renaming them affects
 * existing databases.
 */
@DatabaseTable(tableName = "CCNewsCategory")
class NewsCategory : GenericModel {

    companion object {

        private const val ISIN = "isin"
        private const val GENERAL_NEWS_ID = "general_news_Id"

    }

    /**
     * primary Key which is auto increment integer
     */
    @DatabaseField(generatedId = true)
    private var id: Int = 0

    /**
     * isin value of category
     */
    @DatabaseField(columnName = ISIN)
    var isin: String? = null

    /**
     * reference to News
     */
    @DatabaseField(columnName = GENERAL_NEWS_ID, foreign = true, foreignAutoRefresh = true)
    private var generalNews: News? = null

    /**
     * @param other is NewsCategory object
     * @return result of comparing two NewsCategory instances. Instances are equal if id, news and isin are equal
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so subclasses never compare equal.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as NewsCategory?

        if (id != that!!.id) return false
        // Compares the linked News objects, which relies on News equality. A null equals only
        // null.
        if (if (generalNews != null) generalNews != that.generalNews else that.generalNews != null)
            return false
        return if (isin != null) isin == that.isin else that.isin == null

    }

    /**
     * Uses the same fields as equals, so equal categories always hash alike. The id is generated
     * on insert, so the hash changes after the object is saved.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (if (generalNews != null) generalNews!!.hashCode() else 0)
        result = 31 * result + if (isin != null) isin!!.hashCode() else 0
        return result
    }
}
