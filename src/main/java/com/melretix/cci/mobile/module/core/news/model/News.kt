/*
 * News is a single news record that ORMLite stores in the CCNews table, with column names taken
 * from the companion constants. calculateUniqueKey builds a hash from a fixed set of content
 * fields and stores it in uniqueKey, whose column is non-null, unique and indexed. So the content
 * fields must be filled in, and the method called, before the record is saved. equals and hashCode
 * compare a wider set of fields, which also includes the generated id, uniqueKey and the category
 * collection. getIsinFromNewsCategoryList reads that collection and returns the ISIN strings with
 * the marker text removed.
 */
package com.melretix.cci.mobile.module.core.news.model

import com.melretix.service.persistence.GenericModel
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "CCNews")
class News : GenericModel, Serializable {

    /**
     * ORMLite assigns this on insert, so it stays 0 on a record that has not been created yet, and
     * two unsaved copies share it.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    var id: Long = 0

    @DatabaseField(columnName = AUTHOR_NAME)
    var authorName: String? = null

    @DatabaseField(columnName = CONTENT)
    var content: String? = null

    @DatabaseField(columnName = HOPEE_AUTHOR)
    var hopeeAuthor: String? = null

    @DatabaseField(columnName = HOPEE_EXPECTED_PRICE)
    var hopeeExpectedPrice: String? = null

    @DatabaseField(columnName = HOPEE_ORIGINAL_TITLE)
    var hopeeOriginalTitle: String? = null

    @DatabaseField(columnName = HOPEE_RECOMMENDATION_TYPE)
    var hopeeRecommendationType: String? = null

    @DatabaseField(columnName = HOPEE_STARTPRICE)
    var hopeeStartPrice: String? = null

    @DatabaseField(columnName = IDENTIFIERS)
    var identifiers: Int = 0

    @DatabaseField(columnName = IMAGE)
    var image: String? = null

    @DatabaseField(columnName = LINK)
    var link: String? = null

    @DatabaseField(columnName = NEWS_DESCRIPTION)
    var newsDescription: String? = null

    /**
     * Numeric timestamp column; publishTime and publishDateWithoutTime are separate string columns
     * that no key, equals or hashCode uses.
     */
    @DatabaseField(columnName = PUBLISH_DATE)
    var publishDate: Long = 0

    @DatabaseField(columnName = PUBLISH_TIME)
    var publishTime: String? = null

    @DatabaseField(columnName = PUBLISH_DATE_WITHOUT_TIME)
    var publishDateWithoutTime: String? = null

    @DatabaseField(columnName = DISPLAY_PUBLISH_DATE)
    var displayPublishDate: String? = null

    @DatabaseField(columnName = REQUEST_TYPE)
    var requestType: String? = null

    @DatabaseField(columnName = TITLE)
    var title: String? = null

    @DatabaseField(columnName = TYPE)
    var type: String? = null

    @DatabaseField(columnName = VIDEO)
    var video: String? = null

    @DatabaseField(columnName = ISIN)
    var isin: String? = null

    /**
     * The setter is private, so calculateUniqueKey is the only writer. Records that never call it
     * keep 0, and a second such insert hits the unique constraint.
     */
    @DatabaseField(columnName = UNIQUEKEY, canBeNull = false, unique = true, index = true)
    var uniqueKey: Int = 0
        private set

    /**
     * Folds the fields as hash = 31 * hash + fieldHash, starting from 1, with null counted as 0
     * and Int overflow wrapping silently. id, publishTime, publishDateWithoutTime, isin, categery
     * and categoryDatas are left out, so changing them does not change the key. Two records that
     * differ only in those fields get the same key and collide on the unique column.
     */
    fun calculateUniqueKey() {
        var hash = 1

        hash = 31 * hash + (authorName?.hashCode() ?: 0)
        hash = 31 * hash + (content?.hashCode() ?: 0)
        hash = 31 * hash + (displayPublishDate?.hashCode() ?: 0)
        hash = 31 * hash + (hopeeAuthor?.hashCode() ?: 0)
        hash = 31 * hash + (hopeeExpectedPrice?.hashCode() ?: 0)
        hash = 31 * hash + (hopeeOriginalTitle?.hashCode() ?: 0)
        hash = 31 * hash + (hopeeRecommendationType?.hashCode() ?: 0)
        hash = 31 * hash + (hopeeStartPrice?.hashCode() ?: 0)
        // The Int is added as is, so identifiers = 5 adds exactly 5 at this step.
        hash = 31 * hash + identifiers
        hash = 31 * hash + (image?.hashCode() ?: 0)
        hash = 31 * hash + (link?.hashCode() ?: 0)
        hash = 31 * hash + (newsDescription?.hashCode() ?: 0)
        // Long.hashCode() is (value xor (value ushr 32)).toInt(), so a publishDate of 5
        // contributes 5, while values of 2^32 or more mix in their high half.
        hash = 31 * hash + publishDate.hashCode()
        hash = 31 * hash + (requestType?.hashCode() ?: 0)
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (type?.hashCode() ?: 0)
        hash = 31 * hash + (video?.hashCode() ?: 0)

        uniqueKey = hash
    }

    /**
     * Stored under the upper-case column name CATEGORY. It is not part of uniqueKey, equals or
     * hashCode.
     */
    @DatabaseField(columnName = CATEGORY)
    var categery: String? = null

    /**
     * ORMLite fills this with the NewsCategory rows whose foreign field points at this record. It
     * is null on an instance that was built by hand rather than loaded.
     */
    @ForeignCollectionField
    var categoryDatas: Collection<com.melretix.cci.mobile.module.core.news.model.NewsCategory>? = null

    /**
     * Fields are compared one by one, and the method returns at the first difference. Because id
     * is included, an unsaved copy is never equal to its stored row once ORMLite has assigned that
     * row an id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val news = other as News?
        if (authorName != news!!.authorName) return false
        // Kotlin != here calls the collection's own equals, so the result depends on the
        // collection type that ORMLite supplies.
        if (categoryDatas != news.categoryDatas) return false
        if (content != news.content) return false
        if (displayPublishDate != news.displayPublishDate) return false
        if (hopeeAuthor != news.hopeeAuthor) return false
        if (hopeeExpectedPrice != news.hopeeExpectedPrice) return false
        if (hopeeOriginalTitle != news.hopeeOriginalTitle) return false
        if (hopeeRecommendationType != news.hopeeRecommendationType) return false
        if (hopeeStartPrice != news.hopeeStartPrice) return false
        if (id != news.id) return false
        if (identifiers != news.identifiers) return false
        if (image != news.image) return false
        if (link != news.link) return false
        if (newsDescription != news.newsDescription) return false
        if (publishDate != news.publishDate) return false
        if (requestType != news.requestType) return false
        if (title != news.title) return false
        if (type != news.type) return false
        if (uniqueKey != news.uniqueKey) return false
        if (video != news.video) return false
        return true
    }

    /**
     * Uses exactly the 20 fields that equals checks, in the same 31-multiplier scheme as
     * calculateUniqueKey. Equal objects therefore get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (authorName?.hashCode() ?: 0)
        // Computing this hash calls the collection's hashCode, so it depends on the collection's
        // current contents.
        result = 31 * result + (categoryDatas?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (displayPublishDate?.hashCode() ?: 0)
        result = 31 * result + (hopeeAuthor?.hashCode() ?: 0)
        result = 31 * result + (hopeeExpectedPrice?.hashCode() ?: 0)
        result = 31 * result + (hopeeOriginalTitle?.hashCode() ?: 0)
        result = 31 * result + (hopeeRecommendationType?.hashCode() ?: 0)
        result = 31 * result + (hopeeStartPrice?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + identifiers
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (newsDescription?.hashCode() ?: 0)
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + (requestType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + uniqueKey
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    /**
     * Every column appears here, including publishTime, isin and categery, which equals ignores.
     * The string values are wrapped in single quotes and nulls print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder("News{")
        sb.append("id=").append(id)
        sb.append(", authorName='").append(authorName).append('\'')
        sb.append(", content='").append(content).append('\'')
        sb.append(", hopeeAuthor='").append(hopeeAuthor).append('\'')
        sb.append(", hopeeExpectedPrice='").append(hopeeExpectedPrice).append('\'')
        sb.append(", hopeeOriginalTitle='").append(hopeeOriginalTitle).append('\'')
        sb.append(", hopeeRecommendationType='").append(hopeeRecommendationType).append('\'')
        sb.append(", hopeeStartPrice='").append(hopeeStartPrice).append('\'')
        sb.append(", identifiers=").append(identifiers)
        sb.append(", image='").append(image).append('\'')
        sb.append(", link='").append(link).append('\'')
        sb.append(", newsDescription='").append(newsDescription).append('\'')
        sb.append(", publishDate=").append(publishDate)
        sb.append(", publishTime='").append(publishTime).append('\'')
        sb.append(", publishDateWithoutTime='").append(publishDateWithoutTime).append('\'')
        sb.append(", displayPublishDate='").append(displayPublishDate).append('\'')
        sb.append(", requestType='").append(requestType).append('\'')
        sb.append(", title='").append(title).append('\'')
        sb.append(", type='").append(type).append('\'')
        sb.append(", video='").append(video).append('\'')
        sb.append(", isin='").append(isin).append('\'')
        sb.append(", uniqueKey=").append(uniqueKey)
        sb.append(", categoryDatas=").append(categoryDatas)
        sb.append(", categery='").append(categery).append('\'')
        sb.append('}')
        return sb.toString()
    }
    /**
     * Returns a new list, which is empty when categoryDatas is null or empty. Each entry keeps the
     * order of the collection.
     */
    fun getIsinFromNewsCategoryList():ArrayList<String> {

        val isin:ArrayList<String> = ArrayList()
        //fetch all available isin items, stripping the "ISIN_" prefix
        if(categoryDatas!=null && !categoryDatas!!.isEmpty()){
            for(category in categoryDatas!!){
                val isinString = category.isin
                // The pattern has no special regex characters, so it matches the literal text
                // ISIN_.
                val regex = "ISIN_".toRegex()
                // replace removes every occurrence, not only a leading one, so "ISIN_AISIN_B"
                // becomes "AB". A category whose isin is null makes !! throw a
                // NullPointerException.
                val finalIsin = regex.replace(isinString!!, "")
                isin.add(finalIsin)
            }
        }
    return isin
    }

    /**
     * These constants are the database column names used by the annotations above. Queries should
     * use them rather than the Kotlin property names, because the CATEGORY and UNIQUEKEY values
     * differ in case from the property names.
     */
    companion object {
        const val NEWS_DESCRIPTION = "newsDescription"
        const val CONTENT = "content"
        const val AUTHOR_NAME = "authorName"
        const val LINK = "link"
        const val HOPEE_AUTHOR = "hopeeAuthor"
        const val HOPEE_STARTPRICE = "hopeeStartPrice"
        const val HOPEE_EXPECTED_PRICE = "hopeeExpectedPrice"
        const val HOPEE_RECOMMENDATION_TYPE = "hopeeRecommendationType"
        const val HOPEE_ORIGINAL_TITLE = "hopeeOriginalTitle"
        const val REQUEST_TYPE = "requestType"
        const val IMAGE = "image"
        const val PUBLISH_DATE = "publishDate"
        const val PUBLISH_TIME = "publishTime"
        const val PUBLISH_DATE_WITHOUT_TIME = "publishDateWithoutTime"
        const val DISPLAY_PUBLISH_DATE = "displayPublishDate"
        const val TITLE = "title"
        const val IDENTIFIERS = "identifiers"
        const val TYPE = "type"
        const val CATEGORY = "CATEGORY"
        const val UNIQUEKEY = "uniquekey"
        const val VIDEO = "video"
        const val ISIN = "isin"
    }
}
