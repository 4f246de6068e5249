package com.melretix.cci.mobile.module.core.news.service.impl

import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.model.News
import com.melretix.cci.mobile.module.core.news.model.NewsCategory
import com.melretix.cci.mobile.module.core.news.service.CCNewsResponseParser
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter
import com.melretix.formatter.date.DefaultDateTimeFormatter
import com.melretix.formatter.date.TimeFormatterWithHourMinuteSeconds
import com.melretix.formatter.date.utils.DateFormatterUtil

import java.io.InputStream
import java.util.Locale
import java.util.TimeZone

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Singleton created through getInstance; the date formatter is built once from the configured date
 * format and the default locale.
 */
class CCNewsResponseParserImpl private constructor() : CCNewsResponseParser {

    private val dateFormatter: DateFormatter

    init {
        // Throws if the configured date format is null, which makes getInstance fail.
        dateFormatter = DateFormatterUtil.getDateFormatter(Config.getInstance().defaultDateWithoutTimeFormat!!, Locale.getDefault())
    }

    /**
     * Collects distinct unique keys in encounter order; the contains check makes this quadratic in
     * the number of old items.
     */
    private fun findAllUniqueKeys(oldNews: List<News>): MutableList<Int> {
        val uniqueKeys = ArrayList<Int>()
        for (oldNewsIndex in oldNews) {
            if (!uniqueKeys.contains(oldNewsIndex.uniqueKey)) {
                uniqueKeys.add(oldNewsIndex.uniqueKey)
            }
        }
        return uniqueKeys
    }

    /**
     * Parses an RSS-style feed into News items, skipping items whose unique key is already present
     * in oldNews.
     */
    override fun parseGeneralNews(inputStream: InputStream, ccNewsRequest: CCNewsRequest, oldNews: List<News>): List<News> {
        var news = News()
        var eventType = -1
        var newsList = ArrayList<News>()
        var categoryList = ArrayList<NewsCategory>()
        // Reset before parsing, so the flag is true only when this call adds at least one item
        // that was not known before.
        CCNewsModuleGlobal.hasLatestNews = false
        try {
            val uniqueKeys = findAllUniqueKeys(oldNews)
            val pullParserFactory = XmlPullParserFactory.newInstance()
            pullParserFactory.isNamespaceAware = false
            val parser = pullParserFactory.newPullParser()
            parser.setInput(inputStream, null);
            eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name = parser.name
                when (eventType) {
                    XmlPullParser.END_TAG -> {
                        if (name == TAG_ITEM) {
                            // Drops the last category read for the item; for example, categories
                            // [A, B, C] are stored as [A, B].
                            if (categoryList.size > 0) {
                                categoryList.removeAt(categoryList.size - 1)
                            }

                            news.categoryDatas = categoryList
                            news.requestType = ccNewsRequest.requestType
                            news.calculateUniqueKey()
                            // ISIN news are always added, even when their key is already known,
                            // and they do not set hasLatestNews.
                            if (ccNewsRequest.isIsinNews) {
                                newsList.add(news)
                            } else if (uniqueKeys.contains(news.uniqueKey)) {
                                LogProvider.logger.d(TAG, "No news to referesh")
                            } else {
                                newsList.add(news)
                                CCNewsModuleGlobal.hasLatestNews = true
                            }
                        }
                    }
                    XmlPullParser.START_TAG -> {
                        if (name == TAG_ITEM) {
                            // State is reset per item; tags outside an item write into the
                            // placeholder News created at the start.
                            news = News()
                            categoryList = ArrayList()
                        } else if (name.equals(TAG_TITLE, ignoreCase = true)) {
                            news.title = parser.nextText()
                        } else if (name.equals(TAG_AUTHOR, ignoreCase = true)) {
                            news.authorName = parser.nextText()
                        } else if (name.equals(TAG_LINK, ignoreCase = true)) {
                            news.link = parser.nextText()
                        } else if (name.equals(TAG_PUBDATE, ignoreCase = true)) {
                            val dateString = parser.nextText()
                            if (dateString != null && dateString != "" ) {
                                // Parsed with an English locale so day and month names such as
                                // "Mon, 3 March 2014 10:00:00 +0100" are read correctly.
                                val date = DateFormatterUtil.getDate(dateString, "E, d MMMM yyyy HH:mm:ss Z", Locale.ENGLISH)!!
                                news.publishDate = (date.time)
                                news.displayPublishDate = DefaultDateTimeFormatter.format(date, TimeZone.getDefault())
                                news.publishDateWithoutTime = dateFormatter.format(date, TimeZone.getDefault())
                                news.publishTime = TimeFormatterWithHourMinuteSeconds.format(date, TimeZone.getDefault())
                            }
                        } else if (name.equals(TAG_DESCRIPTION, ignoreCase = true)) {
                            news.newsDescription = parser.nextText()
                        } else if (name.equals(TAG_CONTENTENCODED, ignoreCase = true)) {
                            news.content = parser.nextText()
                        } else if (name.equals(TAG_CATEGORY, ignoreCase = true)) {
                            val categoryName = parser.nextText()
                            val ccNewsCategory = NewsCategory()

                            ccNewsCategory.isin = categoryName
                            // type ends up holding the last category seen for the item.
                            news.type = ccNewsCategory.isin

                            // Only categories containing "ISIN" go into categery, joined by ";",
                            // for example "ISIN1;ISIN2".
                            if (categoryName.contains("ISIN")) {
                                if (news.categery == null) {
                                    news.categery = categoryName
                                } else {
                                    val localCategory = news.categery
                                    news.categery = (localCategory + ";" + categoryName)
                                }
                            }
                            categoryList.add(ccNewsCategory)
                        } else if (name.equals(TAG_MEDIACONTENT, ignoreCase = true)) {
                            // Taken from the url attribute rather than from the text content.
                            news.image = (parser.getAttributeValue(null, "url"))
                        } else if (name.equals(TAG_HOPEEAUTHOR, ignoreCase = true)) {
                            news.hopeeAuthor = (parser.nextText())
                        } else if (name.equals(TAG_HOPEEEXPECTEDPRICE, ignoreCase = true)) {
                            news.hopeeExpectedPrice = (parser.nextText())
                        } else if (name.equals(TAG_HOPEEORIGINALTITLE, ignoreCase = true)) {
                            news.hopeeOriginalTitle = (parser.nextText())
                        } else if (name.equals(TAG_HOPEERECOMMENDATION, ignoreCase = true)) {
                            news.hopeeRecommendationType = (parser.nextText())
                        } else if (name.equals(TAG_HOPEESTARTPRICE, ignoreCase = true)) {
                            news.hopeeStartPrice = (parser.nextText())
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            // A parse error discards every item collected so far, not just the faulty one.
            newsList = ArrayList()
        }
        return newsList
    }

    /**
     * Parses the n-tv video feed; tags outside a video element are ignored because news is still
     * null.
     */
    override fun parseNtvNews(inputStream: InputStream?, ccNewsRequest: CCNewsRequest, oldNews: List<News>): List<News> {
        var news: News? = null
        var eventType = -1
        var ntvNewsList = ArrayList<News>()
        try {
            val uniqueKeys = findAllUniqueKeys(oldNews)
            val pullParserFactory = XmlPullParserFactory.newInstance()
            pullParserFactory.isNamespaceAware = false
            val parser = pullParserFactory.newPullParser()
            parser.setInput(inputStream, null)
            eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> if (name == TAG_VIDE0) {
                        news = News()
                    } else if (news != null) {
                        if (name.equals(TAG_NAME, ignoreCase = true)) {
                            news.title = (parser.nextText())
                        } else if (name.equals(TAG_AUTHOR, ignoreCase = true)) {
                            // The author text is not read; every item gets the fixed author
                            // "N-TV".
                            news.authorName = ("N-TV")
                        } else if (name.equals(TAG_LINK, ignoreCase = true)) {
                            news.link = (parser.nextText())
                        } else if (name.equals(TAG_IMAGE, ignoreCase = true)) {
                            news.image = (parser.nextText())
                        } else if (name.equals(TAG_DATE, ignoreCase = true)) {
                            val inputDate = parser.nextText()
                            var longDate: Long = 0
                            try {
                                // Dates arrive as epoch seconds; for example, 1400000000 becomes
                                // 1400000000000 ms.
                                longDate = DateFormatterUtil.convertSecondsToMillis(inputDate.toLong())
                            } catch (e: NumberFormatException) {
                                LogProvider.logger.e(TAG, "parseNtvNews: formatter exception", e)
                            }
                            // If the value is not a number, 0 is used, so the item is dated at the
                            // epoch instead of being dropped.
                            news.publishDate = (longDate)
                            val date = DateFormatterUtil.getDate(longDate)
                            news.displayPublishDate = (DefaultDateTimeFormatter.format(date, TimeZone.getDefault()))
                            news.publishDateWithoutTime = (dateFormatter.format(date, TimeZone.getDefault()))
                            news.publishTime = (TimeFormatterWithHourMinuteSeconds.format(date, TimeZone.getDefault()))
                        }
                    }
                    XmlPullParser.END_TAG -> if (name == TAG_VIDE0 && news != null) {
                        news.type = ("ntv-videos")
                        news.requestType = (ccNewsRequest.requestType)
                        news.calculateUniqueKey()
                        // Unlike the general feed, duplicates are always skipped here because
                        // there is no ISIN exception.
                        if (uniqueKeys.contains(news.uniqueKey)) {
                            LogProvider.logger.d(TAG, "No Ntv news to referesh")
                        } else {
                            ntvNewsList.add(news)
                            LogProvider.logger.d(TAG, "Recent news for ntv found. "
                                    + " count #" + ntvNewsList.size)
                            // Not reset at the start of this method, so the flag can stay true
                            // from an earlier parse.
                            CCNewsModuleGlobal.hasLatestNews = true
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
            ntvNewsList = ArrayList()
        }

        return ntvNewsList
    }

    companion object {

        const val TAG = "CCNewsResponseParserImpl"
        const val TAG_PUBDATE = "pubDate"
        const val TAG_DESCRIPTION = "description"
        const val TAG_LINK = "link"
        const val TAG_CATEGORY = "category"
        const val TAG_AUTHOR = "author"
        const val TAG_ITEM = "item"
        const val TAG_TITLE = "title"
        const val TAG_CONTENTENCODED = "content:encoded"
        const val TAG_VIDE0 = "video"
        const val TAG_NAME = "name"
        const val TAG_IMAGE = "image"
        const val TAG_DATE = "date"
        const val TAG_MEDIACONTENT = "media:content"
        const val TAG_HOPEEAUTHOR = "hopeeAuthor"
        const val TAG_HOPEEEXPECTEDPRICE = "hopeeExpectedPrice"
        const val TAG_HOPEEORIGINALTITLE = "hopeeOriginalTitle"
        const val TAG_HOPEERECOMMENDATION = "hopeeRecommendation"
        const val TAG_HOPEESTARTPRICE = "hopeeStartPrice"

        private var ccNewsResponseParserImpl: CCNewsResponseParserImpl? = null

        /**
         * Lazy initialisation without synchronisation; concurrent first calls may create more than
         * one instance.
         */
        fun getInstance(): CCNewsResponseParserImpl {
            if (ccNewsResponseParserImpl == null) {
                ccNewsResponseParserImpl = CCNewsResponseParserImpl()
            }
            return ccNewsResponseParserImpl!!
        }
    }
}
