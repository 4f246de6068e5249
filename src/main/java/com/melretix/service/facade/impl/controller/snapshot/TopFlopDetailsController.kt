/*
 * Fetches the top and flop securities for a market overview request. The request business model is
 * converted by TopFlopRequestMapper and sent through the base controller with needAllStreams set.
 * Each resulting cursor is mapped to a list of SecurityInformation, but only when a caller
 * callback exists. Without one, data updates are dropped with a warning and errors are logged at
 * error level.
 */
package com.melretix.service.facade.impl.controller.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.TopFlopRequestMapper
import com.melretix.service.mapper.response.overview.MarketOverviewTopFlopResponseMapper
import com.melretix.service.model.business.request.MarketOverviewRequestBm

class TopFlopDetailsController(private val baseController: MarketDataControllerBase) {

    private val TAG: String = TopFlopDetailsController::class.java.simpleName

    fun getTopFlopDetails(
        request: MarketOverviewRequestBm,
        callback: RequestCallback<List<SecurityInformation>>?
    ): Task {
        // Request mapping runs before the query is issued and outside any try block, so an
        // exception from it propagates out of getTopFlopDetails instead of reaching the callback.
        val marketDataRequest = TopFlopRequestMapper().transform(request)
        return baseController.getMarketData(
            marketDataRequest,
            object : RequestCallback<Cursor> {
                override fun onError(exception: MarketDataServiceException) {
                    callback?.onError(exception)
                        ?: LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                }

                override fun onDataChanged(response: Cursor) {
                    // The try also wraps callback.onDataChanged. An exception thrown by the
                    // caller's own handler is therefore caught and sent back to the same
                    // callback's onError.
                    try {
                        if (callback != null) {
                            val responseMapper = MarketOverviewTopFlopResponseMapper()
                            val data = responseMapper.transform(response)
                            callback.onDataChanged(data)
                        } else {
                            LogProvider.logger.w(
                                TAG,
                                "RequestCallback not set for getTopFlopDetails() in onDataChanged"
                            )
                        }
                    } catch (e: Exception) {
                        val exception = MarketDataServiceException(e)
                        callback?.onError(exception)
                            ?: LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                    }
                }
            },
            needAllStreams = true
        )
    }

}
