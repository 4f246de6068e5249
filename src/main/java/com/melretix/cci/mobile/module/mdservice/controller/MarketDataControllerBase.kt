/*
 * Turns market-data requests into shared query tasks through one MDTaskHandler, and forwards
 * connection checks and one-off request messages to the service facades. A message registered
 * under STOP_REALTIME_QUOTE restarts every running query. Register and unregister should be called
 * as a pair, and both use the same listener instance so the unregister call can match it.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.service.request.MarketDataRequest
import com.melretix.service.fenrero.factory.FenreroFacadeFactory
import com.fenrero.android.network.clientchannel.Message
import com.fenrero.android.network.clientchannel.MessageListener

import java.util.LinkedList

open class MarketDataControllerBase {
    companion object {
        private const val TAG: String = "MarketDataControllerBase"
        internal const val STOP_REALTIME_QUOTE: String = "stopRealtimeQuote"
    }

    internal val taskHandler: MDTaskHandler = MDTaskHandler()
    private val messageListener: MessageListener<String> = object : MessageListener<String> {
        override fun messageReceived(message: Message<String>) {
            LogProvider.logger.d(TAG, "messageReceived: $message")
            // Runs restartAllQueries, which stops and starts each controller without changing its
            // subscribers.
            this@MarketDataControllerBase.restartQueries()
        }
    }

    fun registerRestartQueriesForOlderLogin() {
        FenreroFacadeFactory.getFenreroServiceFacade().registerMessageProcessor(STOP_REALTIME_QUOTE, messageListener)
    }

    fun unregisterRestartQueriesForOlderLogin() {
        FenreroFacadeFactory.getFenreroServiceFacade().unregisterMessageProcessor(STOP_REALTIME_QUOTE, messageListener)
    }

    open fun getMarketData(marketDataRequest: MarketDataRequest, callback: RequestCallback<Cursor>,
                           showAllNotification: Boolean = true, needAllStreams: Boolean = true): Task {
        // Null queryParameters stay null, so only named parameters reach createTask; otherwise the
        // values are copied into a new LinkedList.
        var listParams: LinkedList<String>? = null
        marketDataRequest.queryParameters?.let {
            listParams = LinkedList()
            listParams!!.addAll(it)
        }
        // showAllNotification becomes continuousUpdatesRequired and needAllStreams becomes
        // inSyncData in MDTaskHandler.createTask.
        return getMarketData(marketDataRequest.getQuery(), marketDataRequest.namedParameter, listParams, callback, showAllNotification, needAllStreams)
    }

    open fun getMarketData(sqlQueryText: String, sqlQueryArgs: HashMap<String, String>, callback: RequestCallback<Cursor>,
                           filterUpdateSubset: Boolean = true, synchronizeRequest: Boolean = true): Task {
        // This is the named-parameter form with no list; filterUpdateSubset and synchronizeRequest
        // map to continuousUpdatesRequired and inSyncData.
        return getMarketData(sqlQueryText, sqlQueryArgs, null, callback, filterUpdateSubset, synchronizeRequest)
    }

    open fun getMarketData(queryString: String, namedParams: HashMap<String, String>?, listParams: LinkedList<String>?,
                           callback: RequestCallback<Cursor>, showAllNotification: Boolean,
                           needAllStreams: Boolean): Task {
        // The argument order differs here: namedParams come before listParams, while createTask
        // takes listParams first.
        return taskHandler.createTask(queryString, listParams, namedParams, callback, showAllNotification, needAllStreams)
    }

    private fun restartQueries() {
        LogProvider.logger.d(TAG, "restartQueries: ")
        taskHandler.restartAllQueries()
    }

    open fun isConnected(): Boolean {
        return FenreroFacadeFactory.getFenreroConnectionFacade().isChannelConnected()
    }

    /**
     * Sent through the service facade without touching taskHandler or its shared queries.
     */
    open fun <T, U : Any> sendRequestMessage(requestName: String, request: T, responseClass: Class<U>, callback: RequestCallback<U>?) {
        FenreroFacadeFactory.getFenreroServiceFacade().sendRequestMessage(requestName, request, responseClass, callback)
    }
}
