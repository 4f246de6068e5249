/*
 * Runs one news fetch as a Callable: the request goes to the server, the stream is parsed with the
 * prior news list, and the outcome is reported to the listener before it is returned. The module's
 * abort status is checked before any network work and again after parsing.
 */
package com.melretix.cci.mobile.module.core.news.service.impl

import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.model.News

import java.util.concurrent.Callable

class CCNewsNtvServiceImpl(private val listener: CCNewsServiceImpl.Listener<List<News>>, private val ccNewsRequest: CCNewsRequest, private val news: List<News>): Callable<List<News>?> {

    override fun call(): List<News>? {
        if (CCNewsModuleGlobal.status === "ABORTED") {
            return null
        }
        val ccNewsHTTPHelper = CCNewsHTTPHelperImpl()
        val inputStream = ccNewsHTTPHelper.sendRequestServer(ccNewsRequest)
        val ccNewsResponseParserImpl = CCNewsResponseParserImpl.getInstance()
        val newsList = try {
            ccNewsResponseParserImpl.parseNtvNews(inputStream, ccNewsRequest, news)
        } finally {
            inputStream?.close()
            ccNewsHTTPHelper.httpClient?.connectionManager?.shutdown()
        }
        // If the module was aborted during the fetch, the listener gets null and the caller gets
        // an empty list instead of the parsed one.
        return if (CCNewsModuleGlobal.status === "ABORTED") {
            listener.callback(null, ccNewsRequest)
            ArrayList()
        } else {
            listener.callback(newsList, ccNewsRequest)
            newsList
        }
    }
}
