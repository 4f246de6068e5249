/*
 * Bridges app code to the Fenrero client channel and its continuous-query controllers. One-shot
 * requests go out through the channel with a timeout, and their replies are converted to a class
 * the caller chooses. Query controllers come from the controller's factory. Listeners added with
 * addListener forward every query event to the caller. When a query's sync status is neither
 * STOPPED nor IN_SYNC, they schedule a QueryRestartTask ten seconds later that stops and restarts
 * that query. The restart flag, timer and task are a single set per facade, guarded by the
 * facade's monitor and shared by every controller registered on it.
 */
package com.melretix.service.fenrero.facade.impl

import android.content.Context
import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.configs.MDUtility
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.fenrero.facade.FenreroServiceFacade
import com.fenrero.android.exception.ExceptionContainer
import com.fenrero.android.network.clientchannel.ClientChannel
import com.fenrero.android.network.clientchannel.MessageListener
import com.fenrero.android.network.request.Request
import com.fenrero.android.network.request.RequestError
import com.fenrero.android.network.request.RequestImpl
import com.fenrero.android.streamdata.ContinuousQueryController
import com.fenrero.android.streamdata.Query

import com.google.gson.Gson

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/**
 * The channel is injected separately from fenreroController, which defaults to the
 * FenreroV3Controller object, so either can be replaced independently.
 */
internal class FenreroServiceFacadeImpl(private val context: Context, private val clientChannel: ClientChannel, private val mdUtility: MDUtility,
                                       private val fenreroController: FenreroV3Controller = FenreroV3Controller) : FenreroServiceFacade {

    /**
     * True from the moment a restart is scheduled until a STOPPED or IN_SYNC status arrives or the
     * task finishes; while true, further out-of-sync statuses schedule nothing.
     */
    private var isTaskInProgress: Boolean = false
    /**
     * A fresh Timer is created for each scheduled restart, and cancelling it discards its pending
     * task; the field is never reset to null.
     */
    private var timer: Timer? = null
    /**
     * Holds the most recently scheduled task; QueryRestartTask.run compares against it by identity
     * to tell whether it has been superseded.
     */
    private var restartTask: QueryRestartTask? = null

    companion object {
        private val TAG = FenreroServiceFacadeImpl::class.java.simpleName
        /**
         * Delay in milliseconds for Timer.schedule, so a restart fires 10 seconds after the
         * out-of-sync status.
         */
        private const val CQ_RESTART_INTERVAL = 10000L

        /**
         * Fails fast with IllegalStateException when FenreroV3Controller has no client channel
         * yet, rather than building a facade that cannot send.
         */
        fun getDefault(context: Context): FenreroServiceFacadeImpl {
            return FenreroServiceFacadeImpl(context, FenreroV3Controller.clientChannel
                    ?: throw IllegalStateException("Client channel is null. Invoke FenreroConnectionFacade#initFenrero()"), ServiceFactory.getMDUtility());
        }
    }

    /**
     * Runs on the Timer's own thread, not on the thread that reported the status change.
     */
    inner class QueryRestartTask(val controller: ContinuousQueryController) : TimerTask() {
        override fun run() {
            LogProvider.logger.i(TAG, "Restarting query")
            restartCQ(controller)
            // Cleared after restartCQ returns, unless a status change raised while the query was
            // being stopped and started has already scheduled a newer restart.
            synchronized(this@FenreroServiceFacadeImpl) {
                if (restartTask === this) {
                    isTaskInProgress = false
                }
            }
            LogProvider.logger.i(TAG, "Restarting query done")
        }
    }

    /**
     * Opens connection with Fenrero Server
     */
    private fun connect() {
        fenreroController.connect()
    }

    /**
     * Restarts an existing Continuous Query.
     */
    private fun restartCQ(controller: ContinuousQueryController) {
        LogProvider.logger.d(TAG, "Restarting query... ")
        // startQuery repeats the stop check, so if this stop already left the query STOPPED, that
        // second call does nothing.
        stopQuery(controller)
        startQuery(controller)
    }

    /**
     * The response type is chosen independently of the request type, and callback may be null for
     * fire-and-forget requests.
     */
    override fun <T, U : Any> sendRequestMessage(requestName: String, request: T, responseClass: Class<U>, callback: RequestCallback<U>?) {
        connect()
        val fenreroRequest = RequestImpl<T, Any>(requestName, request)

        val responseCallback = object : Request.Callback<T, Any> {
            override fun requestDidFailWithError(request: Request<T, Any>, requestError: RequestError?) {
                if (requestError != null) {
                    requestError.message?.let {
                        LogProvider.logger.e(TAG, it)
                    } ?: LogProvider.logger.e(TAG, "requestDidFailWithError: requestError.message null")
                    LogProvider.logger.e(TAG, "requestDidFailWithError: requestError null")
                }
                // Every failure reaches the caller as the same generic exception; the RequestError
                // detail only goes to the log.
                callback?.onError(MarketDataServiceException("Error while retrieving data"))
            }

            override fun requestDidSucceed(request: Request<T, Any>?) {
                if (request?.responseContent != null) {
                    // Content that is already a responseClass instance is cast directly; anything
                    // else is turned into a string and parsed by Gson as JSON into responseClass.
                    val resultInstance = if (responseClass.isInstance(request.responseContent)) {
                        request.responseContent as U
                    } else {
                        val gson = Gson()
                        gson.fromJson(request.responseContent.toString(), responseClass)
                    }
                    callback?.onDataChanged(resultInstance)
                } else {
                    // Missing content yields an empty instance from the no-arg constructor;
                    // Class.newInstance throws if none is accessible, and nothing here catches it.
                    callback?.onDataChanged(responseClass.newInstance())
                }
            }

            override fun requestDidTimeout(request: Request<T, Any>) {
                callback?.onError(MarketDataServiceException("requestDidTimeout"))
                LogProvider.logger.e(TAG, "requestDidTimeout")
            }
        }
        LogProvider.logger.e(TAG, "sendRequestMessage: $request")
        // The timeout comes from MDUtility, widened to Long; when it elapses, requestDidTimeout
        // reports onError to the caller.
        clientChannel.sendRequest(fenreroRequest, responseCallback, mdUtility.fenreroRequestResponseTimeout.toLong())
    }

    override fun registerMessageProcessor(messageId: String, messageListener: MessageListener<String>) {
        connect()
        // connect() runs first so the processor is registered on a channel that has been asked to
        // connect.
        clientChannel.registerMessageProcessor(messageId, messageListener)
    }

    override fun unregisterMessageProcessor(messageId: String, messageListener: MessageListener<String>) {
        connect()
        clientChannel.unregisterMessageProcessor(messageId, messageListener)
    }

    override fun getQueryController(query: String): ContinuousQueryController? {
        val requestQuery = Query(query)
        return fenreroController.getContinuousQueryFactory(context)?.newContinuousQueryController(requestQuery)
    }

    override fun getQueryController(query: String, queryParameters: HashMap<String, *>?): ContinuousQueryController? {
        // A null map becomes an empty one so Query always receives parameters; the method returns
        // null when the controller has no query factory.
        val parameters = queryParameters ?: mapOf<String, Any>()
        val requestQuery = Query(query, parameters)
        return fenreroController.getContinuousQueryFactory(context)?.newContinuousQueryController(requestQuery)
    }

    override fun getQueryController(query: String, positionalParameters: LinkedList<*>?): ContinuousQueryController? {
        // Same as the named-parameter overload, but for positional parameters, where null becomes
        // an empty list.
        val parameters = positionalParameters ?: listOf<Any>()
        val requestQuery = Query(query, parameters)
        return fenreroController.getContinuousQueryFactory(context)?.newContinuousQueryController(requestQuery)
    }

    override fun addListener(controller: ContinuousQueryController, callback: ContinuousQueryController.Callback?) {
        val apiCallback = object : ContinuousQueryController.Callback {
            override fun continuousQueryDataChanged(continuousQueryController: ContinuousQueryController, cursor: Cursor?) {
                LogProvider.logger.v(TAG, "continuousQueryDataChanged : ${continuousQueryController.query}")

                if (cursor != null) {
                    // Positions the cursor on the first row so the caller can read without moving
                    // it; a null cursor is passed through unchanged.
                    cursor.moveToFirst()
                }
                callback?.continuousQueryDataChanged(continuousQueryController, cursor)
            }


            override fun continuousQueryExceptionCaught(continuousQueryController: ContinuousQueryController, exceptionContainer: ExceptionContainer) {
                LogProvider.logger.e(TAG, "continuousQueryExceptionCaught: ${continuousQueryController.query}")
                LogProvider.logger.e(TAG, "continuousQueryExceptionCaught : ${continuousQueryController.status.name}")
                LogProvider.logger.e(TAG, "continuousQueryExceptionCaught Reason : ${exceptionContainer.content.toString()}")
                callback?.continuousQueryExceptionCaught(continuousQueryController, exceptionContainer)
            }

            override fun continuousQuerySyncStatusChanged(continuousQueryController: ContinuousQueryController, syncStatus: ContinuousQueryController.SyncStatus) {
                // The caller is notified before the restart bookkeeping and outside the lock.
                callback?.continuousQuerySyncStatusChanged(continuousQueryController, syncStatus)

                synchronized(this@FenreroServiceFacadeImpl) { when (syncStatus) {
                    // A settled status clears the flag and cancels the timer, dropping any pending
                    // restart. Because this state is shared, IN_SYNC from any controller
                    // registered here also cancels a restart scheduled for another.
                    ContinuousQueryController.SyncStatus.STOPPED, ContinuousQueryController.SyncStatus.IN_SYNC -> {
                        isTaskInProgress = false
                        timer?.let {
                            restartTask?.let {
                                timer!!.cancel()
                            }
                        }
                        LogProvider.logger.v(TAG, "Restart task cancelled")
                    }
                    else -> {
                        // Only the first out-of-sync status schedules anything. For example, a
                        // status change at t=0 schedules a restart for t=10s, and another at t=3s
                        // is ignored because the flag is already set.
                        if (!isTaskInProgress) {
                            isTaskInProgress = true
                            LogProvider.logger.i(TAG, "Task is not in progress")
                            timer?.let {
                                restartTask?.let {
                                    timer!!.cancel()
                                }
                            }
                            // The task restarts the controller passed to addListener, and any old
                            // timer is cancelled first so only one restart is pending.
                            restartTask = QueryRestartTask(controller)
                            timer = Timer()
                            timer!!.schedule(restartTask!!, CQ_RESTART_INTERVAL)
                            LogProvider.logger.v(TAG, "Query out of sync. Restart task scheduled.")
                        } else {
                            LogProvider.logger.i(TAG, "Task is in progress")
                        }
                    }
                } }
            }
        }
        controller.addListener(apiCallback)
    }

    override fun startQuery(controller: ContinuousQueryController) {
        connect()
        stopQuery(controller)
        // The query starts only if it is STOPPED after the stop attempt. If stop threw or the
        // status has not reached STOPPED yet, nothing starts, and the caller gets no error.
        if (ContinuousQueryController.SyncStatus.STOPPED == controller.status) {
            try {
                controller.start()
                LogProvider.logger.i(TAG, "startQuery: query : ${controller.query} started")
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "startQuery()", e)
            }
        }
    }

    override fun stopQuery(controller: ContinuousQueryController) {
        // Stopping an already stopped query is a no-op; exceptions from stop are logged and not
        // rethrown.
        if (ContinuousQueryController.SyncStatus.STOPPED != controller.status) {
            try {
                controller.stop()
                LogProvider.logger.i(TAG, "stopQuery: query : ${controller.query} stopped")
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "stopQuery()", e)
            }
        }
    }

    override fun setLanguage(language: Language) {
        // Delegates to the shared controller, so the language change applies beyond this facade
        // instance.
        fenreroController.setLanguage(language)
    }

}
