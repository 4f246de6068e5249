package com.melretix.cci.mobile.module.core.news

import com.melretix.cci.mobile.module.core.news.model.News
import com.melretix.cci.mobile.module.core.news.service.impl.CCNewsServiceImpl

interface CCNewsFacade {

    /**
     * Listener that stores a full result, replacing stored ISIN news, and reports it through the
     * callback.
     */
    fun newsNTVListener(callback: UICallback): CCNewsServiceImpl.Listener<List<News>>

    /**
     * Listener that appends a result to the stored news and reports the first limit items, newest
     * first.
     */
    fun moreNewsListener(callback: UICallback, limit: Int): CCNewsServiceImpl.Listener<List<News>>

    /**
     * Start scheduler to refresh news.
     */
    fun startSchedular(isin: String?, callback: UICallback)

    /**
     * Stop scheduler to refresh news
     */
    fun stopSchedular()

    /**
     * Abort all the pending operations.
     */
    fun abortConnection()

    /**
     * Null when no news of the chosen kind is stored; otherwise the publish date of the last
     * stored entry.
     */
    fun getLastPubDate(isinNews: Boolean): Long?

    fun getMoreNews(offset: Int): List<News>

    /**
     * Request more news from server.
     */
    fun requestMoreNews(
        isin: String?, isinNews: Boolean, limit: Int, lastPubDate: Long,
        callback: UICallback
    )


    /**
     * Request news from news server.
     */
    fun requestNewsFromNewsServer(isin: String?, isinNews: Boolean, callback: UICallback)

    /**
     * Request news updates from news server.
     */
    fun requestNewsUpdatesFromNewsServer(isin: String?, callback: UICallback)

    /**
     * Clears only the general list; ISIN news stay until clearIsinNews or deleteAllNews(true).
     */
    fun clearNews()

    fun countNews( isinNews: Boolean): Int

    fun getNews( limit: Int,  isinNews: Boolean): List<News>

    fun getAllNews( isinNews: Boolean): List<News>

    /**
     * A null list adds nothing; for ISIN news isMoreNews false replaces the stored list, true
     * appends.
     */
    fun insertNews(ccNews: List<News>?,  isinNews: Boolean, isMoreNews: Boolean)

    fun deleteAllNews( isinNews: Boolean)

    fun clearIsinNews()

    /**
     * Callback for news making services.
     */
    interface UICallback {
        /**
         * Call back When response will be received.
         */
        fun onResponseRecieve(newsList: List<News>)

        /**
         * Call callback if execution time out exceeds.
         */
        fun onResponseTimeOut()

        /**
         * Call callback if exception occurs.
         */
        fun onResponseFail()
    }
}
