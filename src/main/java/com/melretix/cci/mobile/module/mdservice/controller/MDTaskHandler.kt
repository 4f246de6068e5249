/*
 * Shares one continuous query among all subscribers that ask for the same query text and
 * parameters. createTask builds a key and returns a Task. Its start creates and starts the
 * controller for a new key or joins an existing one, and its stop leaves the query and tears it
 * down when no subscriber remains. Each query's CQCallback reports back through deliverUpdate and
 * deliverMDException, which pass results to the key's subscribers held in RunQueryIndex.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.configs.MDUtility
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.fenrero.facade.FenreroServiceFacade
import com.melretix.service.fenrero.factory.FenreroFacadeFactory
import com.fenrero.android.exception.ExceptionContainer
import com.fenrero.android.streamdata.ContinuousQueryController

import java.net.UnknownServiceException
import java.util.LinkedList

class MDTaskHandler(val mdUtility: MDUtility = ServiceFactory.getMDUtility()) : CQResponseListener {

    private val TAG: String = MDTaskHandler::class.java.simpleName
    /**
     * Maps each key to its controller, CQCallback and subscriber list; it is shared by the Task
     * methods, both delivery callbacks and restartAllQueries.
     */
    private val queryIndex: RunQueryIndex = RunQueryIndex()

    /**
     * The key is built from the list and map contents, so equal parameters share one query. A
     * null collection contributes "null", for example "q_null_1:a1:b".
     */
    private fun createKey(queryString: String, listParams: LinkedList<String>?, namedParams: HashMap<String, String>?): String {
        return queryString + "_" + listParams?.joinToString("") { encodeParam(it) } + "_" +
                namedParams?.toSortedMap()?.entries?.joinToString("") { encodeParam(it.key) + encodeParam(it.value) }
    }

    /**
     * The length prefix keeps boundaries unambiguous: "a","bc" becomes "1:a2:bc" while "ab","c"
     * becomes "2:ab1:c".
     */
    private fun encodeParam(value: String?): String {
        return "${value?.length}:$value"
    }

    private fun createQueryController(key: String, query: String, listParams: LinkedList<String>?, namedParams: HashMap<String, String>?, cqCallback: CQCallback): ContinuousQueryController? {
        val facade: FenreroServiceFacade = FenreroFacadeFactory.getFenreroServiceFacade()
        val queryController: ContinuousQueryController?
        if (namedParams != null) {
            queryController = facade.getQueryController(query, namedParams)
        } else {
            queryController = facade.getQueryController(query, listParams)
        }
        // The callback is attached before startQuery runs, so the first data change already has a
        // listener.
        queryController?.let {
            facade.addListener(it, cqCallback)
        }
        return queryController
    }

    /**
     * True only when push is disabled on both server and client and streaming quotes are off;
     * deliverUpdate then disposes every subscriber at the first IN_SYNC update.
     */
    private fun isMDStreamingDisabled(): Boolean {
        return with(mdUtility) {
            fenreroPushDisabledFromServer && fenreroPushDisabledOnClient && !streamingQuoteEnabled
        }
    }

    /**
     * Both helpers check the current status first, so repeated calls leave a running or stopped
     * controller as it is.
     */
    private fun startQuery(queryController: ContinuousQueryController?) {
        queryController?.let {
            if (it.status == ContinuousQueryController.SyncStatus.STOPPED) {
                it.start()
            }
        }
    }

    private fun stopQuery(queryController: ContinuousQueryController?) {
        queryController?.let {
            if (it.status != ContinuousQueryController.SyncStatus.STOPPED) {
                it.stop()
            }
        }
    }

    fun createTask(queryString: String, listParams: LinkedList<String>?, namedParams: HashMap<String, String>?, callback: RequestCallback<Cursor>, continuousUpdatesRequired: Boolean, inSyncData: Boolean): Task {
        LogProvider.logger.d(TAG, "createTask: $queryString $listParams $namedParams $continuousUpdatesRequired $inSyncData")
        val key = createKey(queryString, listParams, namedParams)
        val requestData = QuerySubscriber(queryString, listParams, namedParams, callback, continuousUpdatesRequired, inSyncData)
        return object : Task {
            override fun start() {
                LogProvider.logger.d(TAG, "start: called $key")
                if (queryIndex.isNewQuery(key)) {

                    val cqCallback = CQCallback(key, this@MDTaskHandler)
                    val queryController = createQueryController(key, requestData.query, requestData.listParams, requestData.namedParams, cqCallback)
                    // If the facade returns no controller, nothing is indexed or started.
                    if (queryController != null) {
                        queryIndex.addQuery(key, queryController, cqCallback, requestData)
                        startQuery(queryController)
                    }
                    LogProvider.logger.d(TAG, "start: ${queryIndex.getSize()} ${requestData.query}")
                } else if (!queryIndex.isSubscribed(key, requestData)) {
                    // A later subscriber to a running query gets the cached cursor replayed;
                    // because deliverUpdate walks every subscriber of the key, earlier subscribers
                    // receive it again too.
                    queryIndex.subscribe(key, requestData)
                    queryIndex.getCQCallback(key)?.deliverCachedResponse()
                    LogProvider.logger.d(TAG, "start: subscriber added $key")
                } else LogProvider.logger.w(TAG, "start: subscriber exists $key")
            }

            override fun stop() {
                LogProvider.logger.d(TAG, "stop: called $key")
                // The query stops only when the last subscriber leaves, so one task's stop never
                // cuts off another task that shares the key.
                queryIndex.unsubscribe(key, requestData)
                if (queryIndex.isSubscriberListEmpty(key)) {
                    val queryController = queryIndex.getQueryController(key)
                    stopQuery(queryController)
                    queryIndex.removeQuery(key)
                    LogProvider.logger.d(TAG, "stop: ${queryIndex.getSize()} ${requestData.query}")
                }
            }
        }
    }

    override fun deliverMDException(key: String, exceptionContainer: ExceptionContainer?) {
        // A null container or null content becomes an UnknownServiceException, and content that is
        // not an Exception is wrapped using its string form.
        val e: MarketDataServiceException?
        if (exceptionContainer != null && exceptionContainer.content != null) {
            val content = exceptionContainer.content
            e = if (content is Exception) {
                MarketDataServiceException(content)
            } else {
                MarketDataServiceException(Exception(content.toString()))
            }
        } else {
            e = MarketDataServiceException(UnknownServiceException("An Unknown Exception Occurred."))
        }

        // Errors go to every subscriber but remove none, so the query keeps running.
        queryIndex.getSubscribers(key)?.let {
            for (requestData in it) {
                requestData.callback.onError(e)
            }
        }
    }

    override fun deliverUpdate(key: String, cursor: Cursor, status: ContinuousQueryController.SyncStatus?) {
        val inSync = (status == ContinuousQueryController.SyncStatus.IN_SYNC)
        val requestDataList = queryIndex.getSubscribers(key)
        val disposeList = ArrayList<QuerySubscriber>()
        // Example: a subscriber with inSyncData=true and continuousUpdatesRequired=false is
        // skipped while the status is not IN_SYNC, then gets the IN_SYNC cursor once and is
        // disposed; one with both flags false gets each cursor until IN_SYNC, then is disposed.
        requestDataList?.forEach { requestData: QuerySubscriber ->
            val waitForInSyncData = !requestData.inSyncData
            val doesNotWantMorePushes = !requestData.continuousUpdatesRequired

            if (waitForInSyncData || inSync) requestData.callback.onDataChanged(cursor)

            if (inSync && (doesNotWantMorePushes || isMDStreamingDisabled())) {
                disposeList.add(requestData)
            }
        }

        // Removal is deferred until after the loop so the list is not changed while it is being
        // iterated.
        if (!disposeList.isNullOrEmpty()) requestDataList?.removeAll(disposeList)


        // A null list means the key is not indexed, so nothing is stopped.
        if (requestDataList != null && requestDataList.isEmpty()) {
            stopQuery(queryIndex.getQueryController(key))
            queryIndex.removeQuery(key)
            LogProvider.logger.d(TAG, "deliverUpdate: query stopped ${queryIndex.getSize()} $key")
        }
    }

    /**
     * Restarts each indexed controller by stopping and then starting it; the index and its
     * subscribers are left unchanged.
     */
    fun restartAllQueries() {
        LogProvider.logger.d(TAG, "restartAllQueries: called")
        val bindings = queryIndex.getAllQueryData()
        bindings.forEach {
            stopQuery(it.queryController)
            startQuery(it.queryController)
        }
    }
}
