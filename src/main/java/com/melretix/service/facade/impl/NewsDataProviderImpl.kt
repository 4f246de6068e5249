/*
 * Supplies news by two routes. Security information is passed straight to the
 * SnapshotServiceProvider, while news items are fetched over HTTP and parsed here. For news, the
 * request is mapped to a service request, its params are sent as a GET to a URL chosen by media
 * type, and the returned text is transformed into a NewsBM list. The fetch runs within the call,
 * and the outcome goes to the optional callback.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.facade.NewsDataProvider
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.http.Connector
import com.melretix.service.http.HttpRequest
import com.melretix.service.model.business.request.news.VideoNewsRequestBm
import com.melretix.service.model.business.response.NewsBM
import com.melretix.service.model.service.request.news.VideoNewsRequest

class NewsDataProviderImpl(private val snapshotServiceProvider: SnapshotServiceProvider,
                                 private val videoNewsUrl: String,
                                 private val newsURL: String,
                                 private val connector: Connector<HttpRequest, String>,
                                 private val requestMapper: Transform<VideoNewsRequestBm, VideoNewsRequest>,
                                 private val responseMapper: Transform<String, List<NewsBM>>) : NewsDataProvider {

    override fun getSecurityInfo(isins: List<String>,
                                 callback: RequestCallback<List<SecurityInformation>>): Task {
        return snapshotServiceProvider.getSecurityInfo(isins, callback)
    }

    override fun getVideoNews(request: VideoNewsRequestBm, callback: RequestCallback<List<NewsBM>>?) {
        val mediaType = request.mediaType
        // The value "video" or "all", in any letter case (for example "Video"), selects
        // videoNewsUrl. Any other value, including null, selects newsURL.
        val requestUrl = when {
            "video".equals(mediaType, ignoreCase = true) || "all".equals(mediaType, ignoreCase = true) -> videoNewsUrl
            else -> newsURL
        }

        val newsList: List<NewsBM>
        // Mapping, fetching and parsing share one try block. A failure in any step becomes a
        // single onError, with the cause wrapped in MarketDataServiceException, and the early
        // return keeps onDataChanged from also firing.
        try {
            val videoNewsRequest = requestMapper.transform(request)
            // If the request mapper yields null, the args map passed on is null as well.
            val videoNewsXml = getXmlDocumentFromService(requestUrl, videoNewsRequest?.getParams())
            newsList = responseMapper.transform(videoNewsXml)
        } catch (e: Exception) {
            callback?.onError(MarketDataServiceException(e))
            return
        }
        // With a null callback the list is still fetched and parsed, then dropped.
        callback?.onDataChanged(newsList)
    }

    private fun getXmlDocumentFromService(requestUrl: String, args: Map<String,String>?): String{

        // The method is always GET, and the connector's text is returned as is, with no status
        // check in this method.
        val request = HttpRequest("GET",
                requestUrl,
                null, null, 30*1000, args)

        return connector.process(request)
    }
}
