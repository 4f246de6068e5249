/*
 * Wraps a market data controller to serve watch lists, watch list overviews, a default watch list
 * and watch list model requests. Each call maps a business request to a service request with an
 * injected mapper and hands it to the base controller with a callback. That callback maps the
 * reply back, then passes the result or a wrapped error to the caller's RequestCallback, or logs
 * when no callback is set. getWatchList throttles cursor updates with a shared volatile flag:
 * after one update is delivered, later ones are dropped until a Timer task clears the flag one
 * second later.
 */
package com.melretix.service.facade.impl.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.watchlist.WatchListOverviewRequestMapper
import com.melretix.service.mapper.request.watchlist.WatchListRequestMapper
import com.melretix.service.mapper.request.watchlist.WatchlistModelRequestMapper
import com.melretix.service.mapper.response.watchlist.DefaultWatchListResponseMapper
import com.melretix.service.mapper.response.watchlist.WatchListResponseMapper
import com.melretix.service.mapper.response.watchlist.WatchlistModelResponseMapper
import com.melretix.service.mapper.response.watchlist.WatchlistOverviewResponseMapper
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.model.business.response.watchlist.WatchListOverview
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM
import com.melretix.service.model.service.request.watchlist.WatchlistModel
import com.melretix.service.model.service.response.watchlist.DefaultWatchListResponse

import java.util.Timer
import java.util.TimerTask

/**
 * Only baseController must be supplied; each mapper defaults to a new instance, so any of them can
 * be replaced through the constructor.
 */
class WatchListController(
    private val baseController: MarketDataControllerBase,
    private val defaultWatchListResponseMapper: DefaultWatchListResponseMapper = DefaultWatchListResponseMapper(),
    private val watchListRequestMapper: WatchListRequestMapper = WatchListRequestMapper(),
    private val watchListResponseMapper: WatchListResponseMapper = WatchListResponseMapper(),
    private val watchListOverviewRequestMapper: WatchListOverviewRequestMapper = WatchListOverviewRequestMapper(),
    private val watchlistOverviewResponseMapper: WatchlistOverviewResponseMapper = WatchlistOverviewResponseMapper(),
    private val watchlistModelRequestMapper: WatchlistModelRequestMapper = WatchlistModelRequestMapper(),
    private val watchlistModelResponseMapper: WatchlistModelResponseMapper = WatchlistModelResponseMapper()
) {

    private val TAG = "WatchListController"
    private val NULL_ERROR_CODE = "9"
    /**
     * One Timer per controller, shared by every getWatchList callback; its background thread runs
     * the flag resets scheduled after each delivered update.
     */
    private val timer: Timer = Timer()
    /**
     * True while a delivered watch list update is inside its one-second quiet window. Written from
     * the caller's callback thread and the timer thread.
     */
    @Volatile
    private var skipUpdate = false

    /**
     * Returns a task that has not started; nothing is sent until the caller calls start. If
     * building the task throws, the error goes to the callback and null is returned.
     */
    fun getDefaultWatchList(
        request: String,
        callback: RequestCallback<DefaultWatchListResponseBM>?
    ): Task? {
        try {
            return GetDefaultWatchListTask(this, request, callback)
        } catch (exception: Exception) {
            callback?.onError(MarketDataServiceException(exception))
        }
        return null
    }

    fun getWatchList(
        requestBm: WatchlistRequestBm,
        requestCallback: RequestCallback<List<WatchListItem>>?
    ): Task {
        // Clears any quiet window left by an earlier request, so the first update of this request
        // is delivered at once.
        skipUpdate = false
        val request = watchListRequestMapper.transform(requestBm)
        return baseController.getMarketData(
            request,
            GetWatchListCallback(this, requestCallback),
            true,
            true
        )
    }

    fun getWatchListOverview(
        watchlistId: Long,
        requestCallback: RequestCallback<WatchListOverview>?
    ): Task {
        val request = watchListOverviewRequestMapper.transform(watchlistId)
        return baseController.getMarketData(
            request,
            object : RequestCallback<Cursor> {
                override fun onError(e: MarketDataServiceException) {
                    LogProvider.logger.e(
                        TAG,
                        "onError: Couldn't get the watch list overview from server",
                        e
                    )
                    handleError(requestCallback, e)
                }

                override fun onDataChanged(response: Cursor) {
                    // A mapping failure is reported as an error, and the return skips the success
                    // path, so the caller never gets both.
                    val result = try {
                        watchlistOverviewResponseMapper.transform(response)
                    } catch (e: Exception) {
                        LogProvider.logger
                            .e(TAG, "onError: Couldn't parse the watchlist overview response", e)
                        handleError(requestCallback, MarketDataServiceException(e))
                        return
                    }
                    // The elvis branch only logs; with no callback the mapped result is dropped.
                    requestCallback?.onDataChanged(result) ?: LogProvider.logger.e(
                        TAG,
                        "onDataChanged: requestCallback not set for getWatchListOverview"
                    )
                }
            },
            true,
            true
        )
    }

    /**
     * Shared error path for all requests: forwards the exception when a callback exists, otherwise
     * only logs it.
     */
    private fun handleError(responseCallback: RequestCallback<*>?, e: MarketDataServiceException) {
        if (responseCallback != null) {
            responseCallback.onError(e)
        } else {
            LogProvider.logger.e(TAG, "onError: requestCallback not set for the request")
        }

    }

    fun sendWatchlistRequest(
        modelRequestBM: WatchlistModelRequestBM,
        callback: RequestCallback<WatchlistModelResponseBM>?
    ) {
        val model = watchlistModelRequestMapper.transform(modelRequestBM)
        // When the mapper returns null, nothing is sent and the callback is never invoked.
        model?.let {
            baseController.sendRequestMessage(
                modelRequestBM.cciWatchlistRequestType!!.requestType,
                it,
                WatchlistModel::class.java,
                object : RequestCallback<WatchlistModel> {
                    override fun onError(e: MarketDataServiceException?) {
                        // A null error is reported like a null response. Otherwise the
                        // inner exception is wrapped again, so the callback's error carries the
                        // cause but not the original message.
                        if (e != null) {
                            LogProvider.logger.e(TAG, "Error - " + e.message)
                            val ex = Exception(e.exception)
                            callback?.let {
                                handleError(it, MarketDataServiceException(ex))
                            }
                        } else {
                            sendNullError(callback)
                        }
                    }

                    // A mapper exception comes back as an error on the same callback. With no
                    // callback, the response is ignored without logging.
                    override fun onDataChanged(watchlistModel: WatchlistModel) {
                        callback?.let {
                            try {
                                val responseBm =
                                    watchlistModelResponseMapper.transform(watchlistModel)
                                it.onDataChanged(responseBm)
                            } catch (e: Exception) {
                                handleError(it, MarketDataServiceException(e))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Gives a missing response or error a fixed "Response null" exception, or logs when no
     * callback is registered.
     */
    private fun sendNullError(callback: RequestCallback<*>?) {
        callback?.onError(
            MarketDataServiceException(Exception("Response null"))
        ) ?: LogProvider.logger.e(TAG, "Status Callback not implemented")
    }

    /**
     * Holds the controller, raw request string and caller callback. start sends a "getDefaultWl"
     * message whose reply is parsed as DefaultWatchListResponse.
     */
    private class GetDefaultWatchListTask(
        private var controller: WatchListController,
        private var request: String,
        private var callback: RequestCallback<DefaultWatchListResponseBM>?
    ) : Task {

        override fun start() {
            this.controller.baseController.sendRequestMessage(
                "getDefaultWl",
                request,
                DefaultWatchListResponse::class.java,
                StartCallback(this)
            )
        }

        override fun stop() {
            // Nothing to clean
        }

        /**
         * Keeps a reference to its task to reach the controller's mappers, tag and error helpers.
         */
        private class StartCallback(
            private var task: GetDefaultWatchListTask
        ) : RequestCallback<DefaultWatchListResponse> {

            override fun onError(ex: MarketDataServiceException) {
                LogProvider.logger
                    .e(task.controller.TAG, "onError: Couldn't get the watch list from server", ex)
                task.controller.handleError(task.callback, ex)
            }

            /**
             * Three outcomes: a mapped result when both callback and response exist, a "Response
             * null" error when only the response is missing, and a log line when no callback is
             * set.
             */
            override fun onDataChanged(defaultWatchListResponse: DefaultWatchListResponse?) {
                task.callback?.let {
                    defaultWatchListResponse?.let { response ->
                        val result =
                            task.controller.defaultWatchListResponseMapper.transform(response)
                        it.onDataChanged(result)
                    } ?: task.controller.sendNullError(it)

                } ?: LogProvider.logger.e(
                    task.controller.TAG,
                    "onDataChanged: requestCallback not set for getDefaultWatchList"
                )
            }
        }
    }

    /**
     * Receives every cursor update for one getWatchList request; the throttle flag it reads and
     * writes lives on the controller, so overlapping requests share one window.
     */
    private class GetWatchListCallback(
        private val controller: WatchListController,
        private val requestCallback: RequestCallback<List<WatchListItem>>?
    ) : RequestCallback<Cursor> {

        override fun onError(e: MarketDataServiceException) {
            // Clears the flag on error so the next update after a failure gets through at once,
            // without waiting for a timer.
            controller.skipUpdate = false
            LogProvider.logger
                .e(controller.TAG, "onError: Couldn't get the watch list from server", e)
            controller.handleError(requestCallback, e)
        }

        override fun onDataChanged(response: Cursor) {
            // Example: an update at 0 ms is delivered and schedules a reset at 1000 ms; one at 400
            // ms is dropped here; one at 1200 ms is delivered. Dropped updates are not replayed
            // later.
            if (controller.skipUpdate) {
                return
            }
            // Set before mapping, so an update arriving during the mapping is already dropped.
            controller.skipUpdate = true
            val result = try {
                controller.watchListResponseMapper.transform(response)
            } catch (e: Exception) {
                LogProvider.logger.e(controller.TAG, "onError: Couldn't parse the watchlist response", e)
                controller.handleError(
                    requestCallback,
                    MarketDataServiceException(e)
                )
                // After a parse failure the window reopens right away, and no reset is scheduled
                // because the return comes before the timer call.
                controller.skipUpdate = false
                return
            }
            requestCallback?.onDataChanged(result)
                ?: LogProvider.logger.e(controller.TAG, "onDataChanged: requestCallback not set for getWatchList")

            // Each delivered update schedules one reset. The Timer runs it on its own background
            // thread, so skipUpdate is volatile to keep writes visible across both threads.
            controller.timer.schedule(
                ScheduleTask(this), 1000
            )
        }

        /**
         * Runs on the Timer thread about one second after a delivered update and only clears the
         * controller's flag. Any reset ends the window, including one scheduled by an earlier
         * update.
         */
        private class ScheduleTask(val callback: GetWatchListCallback) : TimerTask() {
            override fun run() {
                callback.controller.skipUpdate = false;
            }

        }
    }
}
