/*
 * Requests funds market data through the shared MarketDataControllerBase and turns each Cursor it
 * delivers into a list of SecurityInformation for the caller. getFunds builds the request with
 * FundsRequestMapper and wraps the caller's callback in a Cursor callback. It then returns the
 * Task from getMarketData unchanged. Errors from the base controller pass straight through, while
 * a mapping failure is logged and reported to the caller as null data.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.FundsRequestMapper
import com.melretix.service.mapper.response.overview.FundsResponseMapper
import com.melretix.service.model.business.response.FundsRequestBm

class FundsController(private val baseController: MarketDataControllerBase) {

    val TAG = "FundsController"


    fun getFunds(request: FundsRequestBm, requestCallback: RequestCallback<List<SecurityInformation>>): Task {

        val fundsMarketDataRequest = FundsRequestMapper().transform(request)
        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                // Starts as null, so a mapping failure still reaches the caller as
                // onDataChanged(null), not as onError.
                var data: List<SecurityInformation>? = null
                try {
                    data = FundsResponseMapper().transform(response)
                } catch (exception: Exception) {
                    // The exception goes only to the log, with its stack trace; the caller never
                    // sees it.
                    LogProvider.logger.e(
                            TAG,
                            "Couldn't get the Funds overview information", exception
                    )
                }
                requestCallback.onDataChanged(data)
            }
        }

        // Asks for all notifications and all streams, as the index and leverage requests do.
        return baseController.getMarketData(fundsMarketDataRequest, callback, showAllNotification = true, needAllStreams = true)
    }
}
