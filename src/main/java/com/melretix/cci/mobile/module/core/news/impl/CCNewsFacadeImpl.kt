/*
 * Keeps two in-memory news lists, one general and one ISIN-specific, and fills them by submitting
 * service tasks to a single-thread executor. Each request method builds a CCNewsRequest, picks the
 * target list and submits a CCNewsServiceImpl with a listener from newsNTVListener or
 * moreNewsListener. The listener stores the result through insertNews, then reads back a sorted,
 * limited slice through getNews or getAllNews and hands it to the UICallback. Submitted futures
 * are tracked in futureCancelList so that abortConnection can cancel them, and startSchedular
 * repeats the update request on a fixed timer.
 */
package com.melretix.cci.mobile.module.core.news.impl

import com.melretix.cci.mobile.module.core.news.CCNewsFacade
import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal.NEWSMODULE_CONST
import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.model.News
import com.melretix.cci.mobile.module.core.news.service.impl.CCNewsNtvServiceImpl
import com.melretix.cci.mobile.module.core.news.service.impl.CCNewsServiceImpl
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.formatter.date.BaseDateFormatter
import com.melretix.formatter.date.DateFormatterWithoutSeparator
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Instances come from getInstance, which builds a new one on every call, so each caller gets its
 * own lists, executor and scheduler.
 */
class CCNewsFacadeImpl internal constructor() : CCNewsFacade {

    /**
     * Holds only the most recently submitted task; every earlier one is reachable only through
     * futureCancelList.
     */
    var newsFuture: Future<List<News>?>? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Always accessed under its own monitor. Each request method clears it before adding, so it
     * holds only the tasks submitted since the latest request call.
     */
    val futureCancelList = ArrayList<Future<List<News>?>>()
    var scheduledFuture: ScheduledFuture<*>? = null
    private val scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * Both lists are passed by reference to the submitted service tasks, and getNews and
     * getAllNews sort them in place.
     */
    private val newsList: MutableList<News> = ArrayList()
    private val isinNewsList: MutableList<News> = ArrayList()

    /**
     * The listener replaces the ISIN list, because insertNews clears it when isMoreNews is false,
     * but it appends to the general list. It then reports the whole ISIN list newest first, or at
     * most the ten newest general items. Any exception turns into onResponseFail.
     */
    override fun newsNTVListener(callback: CCNewsFacade.UICallback)
            : CCNewsServiceImpl.Listener<List<News>> {
        return object : CCNewsServiceImpl.Listener<List<News>> {
            override fun callback(result: List<News>?, request: CCNewsRequest) {
                try {
                    insertNews(result, request.isIsinNews, false)

                    if (request.isIsinNews) {
                        // Passing the list's own size as the limit returns every ISIN item. An
                        // empty list gives limit 0, which getNews turns into an empty result.
                        callback.onResponseRecieve(getNews( isinNewsList.size, request.isIsinNews))
                    } else {
                        callback.onResponseRecieve(getAllNews( request.isIsinNews))
                    }
                } catch (e: Exception) {
                    callback.onResponseFail()
                    LogProvider.logger
                        .e(TAG, "Error", e)
                }
            }
        }
    }

    /**
     * Appends without clearing, then reports the `limit` newest items of the chosen list, for
     * example limit 20 over 35 stored items gives the 20 newest.
     */
    override fun moreNewsListener(
        callback: CCNewsFacade.UICallback,
        limit: Int
    ):
            CCNewsServiceImpl.Listener<List<News>> {
        return object : CCNewsServiceImpl.Listener<List<News>> {
            override fun callback(result: List<News>?, request: CCNewsRequest) {
                try {
                    insertNews(result, request.isIsinNews, true)
                    callback.onResponseRecieve(
                        getNews( limit, request.isIsinNews))
                } catch (e: Exception) {
                    callback.onResponseFail()
                    LogProvider.logger
                        .e(TAG, "Error", e)
                }
            }
        }
    }

    /**
     * The previous schedule is cancelled first, so only one timer runs. The first update fires
     * after a 300-second delay, not at once.
     */
    override fun startSchedular(isin: String?, callback: CCNewsFacade.UICallback) {
        stopSchedular()


        LogProvider.logger.d(TAG, "Started Time ")
        scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(
            {
                requestNewsUpdatesFromNewsServer(isin, callback)
                LogProvider.logger
                    .d(TAG, "Received data for Timer")
            },
            NEWSMODULE_CONST.REFRESH_TIME,
            NEWSMODULE_CONST.REFRESH_TIME, TimeUnit.SECONDS
        )
    }

    override fun stopSchedular() {
        LogProvider.logger.d(TAG, "Stopped")
        CCNewsModuleGlobal.status = CCNewsModuleGlobal.NEWSMODULE_CONST.NEWS_ABORTED
        // cancel(true) may interrupt a tick that is already running.
        if ((scheduledFuture != null) && !scheduledFuture!!.isCancelled)
            scheduledFuture?.cancel(true)
    }

    /**
     * The futures are copied under the lock and cancelled outside it, so cancelling never runs
     * while the list's monitor is held.
     */
    override fun abortConnection() {
        stopSchedular()
        val dup = ArrayList<Future<List<News>?>>()
        synchronized(futureCancelList) { dup.addAll(futureCancelList) }
        for (future in dup) {
            if (!future.isCancelled)
                future.cancel(true)
        }
        dup.clear()
        CCNewsModuleGlobal.status = CCNewsModuleGlobal.NEWSMODULE_CONST.NEWS_ABORTED
    }

    /**
     * Returns the oldest publish date in the chosen list, or null when it is empty.
     */
    override fun getLastPubDate(isinNews: Boolean): Long? {
        if (isinNews) {
            if (isinNewsList.size == 0) {
                return null
            } else {
                if (isinNewsList.size > 1) {
                    isinNewsList.sortByDescending { news ->  news.publishDate  }
                }
                // Sorted newest first, so the last entry is the oldest
                return isinNewsList[isinNewsList.size - 1].publishDate
            }
        } else
            if (newsList.size == 0) {
                return null
            } else {
                // Unlike the ISIN branch, this list is not sorted here, so the last element is the
                // oldest only if an earlier getNews or getAllNews call sorted it.
                return newsList[newsList.size - 1].publishDate
            }
    }

    /**
     * Reads a page from the general list starting at offset. For example, offset 25 with 30 stored
     * items gives items 25 to 29, and an offset at or past the size gives an empty list.
     */
    override fun getMoreNews(offset: Int): List<News> {
        CCNewsModuleGlobal.status = CCNewsModuleGlobal.NEWSMODULE_CONST.NEWS_STARTED
        val newsList = ArrayList<News>()
        if (offset <= offset + NEWSMODULE_CONST.NEXT_FETCH_LIMIT) {
            for (i in offset until this.newsList.size) {
                newsList.add(this.newsList[i])
                // Breaks after index offset + 9, so up to 10 items are returned, e.g. offset 0
                // gives items 0 to 9.
                if (i - offset == NEWSMODULE_CONST.NEXT_FETCH_LIMIT - 1) {
                    break
                }
            }
        }
        return newsList
    }

    /**
     * Asks for 30 items published before lastPubDate, formatted in the Europe/Berlin time zone. An
     * exception here is only logged, and the callback is not told.
     */
    override fun requestMoreNews(
        isin: String?,
        isinNews: Boolean,
        limit: Int,
        lastPubDate: Long,
        callback: CCNewsFacade.UICallback
    ) {
        // After this clear, tasks from earlier calls can no longer be cancelled by
        // abortConnection.
        synchronized(futureCancelList) { futureCancelList.clear() }
        try {
            val ccNewsRequest = CCNewsRequest()
            ccNewsRequest.setNumFetch(NEWSMODULE_CONST.REQUEST_FETCH_LIMIT)

            val formatter: BaseDateFormatter = DateFormatterWithoutSeparator
            ccNewsRequest.beforePubDate = formatter.format(Date(lastPubDate), TimeZone.getTimeZone("Europe/Berlin"))


            var newsList = isinNewsList
            if (isinNews) {
                ccNewsRequest.isIsinNews = isinNews
                // A null or empty ISIN is sent as "0".
                if (isin == null || isin == "") {
                    ccNewsRequest.isin = "0"
                } else {
                    ccNewsRequest.isin = isin
                }
                newsList = isinNewsList
            } else {
                newsList = this.newsList
            }
            // The service gets the stored list itself, not a copy, and runs on the shared
            // single-thread executor.
            newsFuture = executor.submit(
                CCNewsServiceImpl(
                    moreNewsListener(callback, limit),
                    ccNewsRequest, newsList
                )
            )
            synchronized(futureCancelList) { futureCancelList.add(newsFuture!!) }
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
        }
    }

    /**
     * Initial fetch of 30 items. Unlike requestMoreNews, a failure while building or submitting
     * the request also reports onResponseFail.
     */
    override fun requestNewsFromNewsServer(
        isin: String?,
        isinNews: Boolean,
        callback: CCNewsFacade.UICallback
    ) {

        try {
            synchronized(futureCancelList) { futureCancelList.clear() }

            CCNewsModuleGlobal.status = CCNewsModuleGlobal.NEWSMODULE_CONST.NEWS_STARTED
            val ccNewsRequest = CCNewsRequest()
            ccNewsRequest.setNumFetch(NEWSMODULE_CONST.REQUEST_FETCH_LIMIT)
            var newsList = isinNewsList
            if (isinNews) {
                ccNewsRequest.isIsinNews = isinNews
                if (isin != null && isin.isNotEmpty()) {
                    ccNewsRequest.isin = isin
                } else {
                    ccNewsRequest.isin = "0"
                }
                newsList = isinNewsList
            } else {
                newsList = this.newsList
            }
            newsFuture = executor.submit(
                CCNewsServiceImpl(
                    newsNTVListener(callback),
                    ccNewsRequest, newsList
                )
            )
            synchronized(futureCancelList) { futureCancelList.add(newsFuture!!) }
        } catch (e: Exception) {
            LogProvider.logger
                .e(TAG, "Error", e)
            callback.onResponseFail()
        }
    }

    override fun requestNewsUpdatesFromNewsServer(isin: String?, callback: CCNewsFacade.UICallback) {
        synchronized(futureCancelList) { futureCancelList.clear() }

        try {
            CCNewsModuleGlobal.status = NEWSMODULE_CONST.NEWS_STARTED
            val ccNewsRequest = CCNewsRequest()
            val newsList: MutableList<News>
            // The ISIN list is chosen by a non-empty isin here, not by a flag. A blank isin routes
            // both tasks to the general list and leaves isIsinNews unset.
            if (isin != null && isin != "") {
                ccNewsRequest.isin = isin
                ccNewsRequest.isIsinNews = true
                newsList = isinNewsList
            } else {
                newsList = this.newsList
            }
            ccNewsRequest.setNumFetch(NEWSMODULE_CONST.REQUEST_FETCH_LIMIT)
            newsFuture = executor.submit(
                CCNewsServiceImpl(
                    newsNTVListener(callback),
                    ccNewsRequest, newsList
                )
            )
            synchronized(futureCancelList) { futureCancelList.add(newsFuture!!) }
            // Second request to the NTV service with a default request, writing into the
            // same list after the first one on the single-thread executor.
            val newNtvRequest = CCNewsRequest()
            newsFuture = executor.submit(
                CCNewsNtvServiceImpl(
                    newsNTVListener(callback),
                    newNtvRequest, newsList
                )
            )
            synchronized(futureCancelList) { futureCancelList.add(newsFuture!!) }
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
        }
    }

    /**
     * Clears only the general list; clearIsinNews and deleteAllNews cover the ISIN list.
     */
    override fun clearNews() {
        newsList.clear()

    }

    override fun clearIsinNews() {
        isinNewsList.clear()
    }

    override fun countNews(isinNews: Boolean): Int {
        return if (isinNews) isinNewsList.size else newsList.size
    }


    /**
     * Sorts the source list in place, newest first, then copies at most its first ten entries into
     * a new list. For example, 25 items give indices 0 to 9 and 4 items give all 4.
     */
    override fun getAllNews(isinNews: Boolean): List<News> {
        val newsList = ArrayList<News>()
        val sourceList = if(isinNews) isinNewsList else this.newsList
        if (sourceList.size > 1)
            sourceList.sortByDescending { news -> news.publishDate  }
        for (i in 0 until countNews(isinNews)) {
            newsList.add(sourceList[i])
            if (i == NEWSMODULE_CONST.NEXT_FETCH_LIMIT -1) {
                break
            }
        }
        return newsList
    }

    /**
     * Same as getAllNews with a caller-given cap. Limit 0 or below gives an empty list, and limit
     * 5 over 3 items gives all 3.
     */
    override fun getNews(limit: Int, isinNews: Boolean): List<News> {
        val newsList = ArrayList<News>()
        val sourceList = if(isinNews) isinNewsList else this.newsList
        if (sourceList.size > 1)
            sourceList.sortByDescending { news -> news.publishDate  }
        if (limit-1 >= 0) {
            for (i in 0 until countNews(isinNews)) {
                newsList.add(sourceList[i])
                if (i == limit - 1) {
                    break
                }
            }
        }
        return newsList
    }


    /**
     * The ISIN list is cleared unless isMoreNews is true, even when ccNews is null. The general
     * list is never cleared here, so its results accumulate until clearNews or deleteAllNews runs.
     */
    override fun insertNews(ccNews: List<News>?, isinNews: Boolean, isMoreNews: Boolean) {
        var newsList = isinNewsList
        if (isinNews) {
            if (!isMoreNews)
                isinNewsList.clear()
            newsList = isinNewsList
        } else {
            newsList = this.newsList
        }
        ccNews?.also {
            newsList.addAll(it)
        }
    }

    override fun deleteAllNews(isinNews: Boolean) {
        if (isinNews)
            isinNewsList.clear()
        else
            newsList.clear()
    }

    companion object {

        const val TAG = "CCNewsFacadeImpl"

        /**
         * Creates a new instance of CCNewsFacadeImpl.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): CCNewsFacadeImpl {

            // Returns a fresh instance on each call, so @Synchronized only serialises construction
            // and does not share any state.
            return CCNewsFacadeImpl()
        }
    }

}
