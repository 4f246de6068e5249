/*
 * Fetches a news list from the server, parses it and hands the result to a listener, packaged as a
 * Callable so it can run on an executor. The shared CCNewsModuleGlobal.status is read twice: an
 * "ABORTED" value before the request skips all work, and one seen after parsing makes the listener
 * get null instead of the list. The stream and the helper's connection manager are closed in
 * finally, whatever the outcome.
 */
package com.melretix.cci.mobile.module.core.news.service.impl

import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.model.News
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import java.io.InputStream
import java.util.concurrent.Callable

class CCNewsServiceImpl(private val listener: Listener<List<News>>, private val ccNewsRequest: CCNewsRequest, private val news: List<News>) : Callable<List<News>?> {

    interface Listener<T> {
        fun callback(result: T?, request: CCNewsRequest)
    }

    override fun call(): List<News>? {
        if (CCNewsModuleGlobal.status == "ABORTED") return null
        val ccNewsHTTPHelper = CCNewsHTTPHelperImpl()
        val newsListXML: InputStream? = ccNewsHTTPHelper.sendRequestServer(ccNewsRequest)
        LogProvider.logger.d(TAG, "Parse Newslist")
        return try {
            // A null stream is turned into an exception so it takes the catch path, which prints
            // the trace and returns null without calling the listener.
            val list = CCNewsResponseParserImpl.getInstance().parseGeneralNews(newsListXML ?: throw NullPointerException(), ccNewsRequest, news)
            LogProvider.logger.d(TAG, "Parse Newslist")
            // Checked again because an abort may be set while the request and parse were running.
            if (CCNewsModuleGlobal.status === "ABORTED") {
                listener.callback(null, ccNewsRequest)
                null
            } else {
                listener.callback(list, ccNewsRequest)
                list
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            newsListXML?.close()
            // Safe calls skip the shutdown when the helper has no client or connection manager.
            ccNewsHTTPHelper.httpClient?.connectionManager?.shutdown()
        }
    }

    companion object {
        const val TAG = "CCNewsServiceImpl"
    }
}
