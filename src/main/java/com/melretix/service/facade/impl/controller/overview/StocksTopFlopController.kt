/*
 * Builds a top/flop stock request from a StockTopFlopRequestBm, runs it through the base
 * controller and hands each mapped Cursor result to an optional callback. Service errors and
 * mapping exceptions converge on one onError, which logs a warning when no callback was given.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.StocksTopFlopRequestMapper
import com.melretix.service.mapper.response.overview.StocksTopFlopResponseMapper
import com.melretix.service.model.business.request.StockTopFlopRequestBm

class StocksTopFlopController(private val baseController: MarketDataControllerBase) {
    val TAG: String = StocksTopFlopController::class.java.simpleName

    fun getStocksTopFlopRequestTask(requestBm: StockTopFlopRequestBm,
                                    callback: RequestCallback<List<SecurityInformation>>?): Task {
        val request = StocksTopFlopRequestMapper().transform(requestBm)
        return baseController.getMarketData(request, object : RequestCallback<Cursor> {

            override fun onError(exception: MarketDataServiceException) {
                // let returns the result of it.onError, so the warning branch runs when callback
                // is null.
                callback?.let {
                    it.onError(exception)
                } ?: LogProvider.logger
                        .w(TAG, "RequestCallback not set for getStocksTopFlopRequestTask()")
            }

            override fun onDataChanged(response: Cursor) {
                var mappedData: List<SecurityInformation>? = null
                try {
                    // A throwing mapper leaves mappedData null. The early return keeps that null
                    // from reaching the callback.
                    mappedData = StocksTopFlopResponseMapper().transform(response)
                } catch (exception: Exception) {
                    onError(MarketDataServiceException(exception))
                    return
                }

                // Only the mapping is inside the try, so an exception raised by the caller's
                // onDataChanged propagates out of this method instead of becoming an onError call.
                callback?.let {
                    it.onDataChanged(mappedData)
                } ?: LogProvider.logger
                        .w(TAG, "RequestCallback not set for getStocksTopFlopRequestTask()")
            }
        }, needAllStreams = true)
    }
}
