/*
 * Retrieves leverage data through MarketDataControllerBase and maps each Cursor into a list of
 * LeverageResponseBm. getLeverages builds the request with LeverageRequestMapper, wraps the
 * caller's callback, and returns the Task. Error events pass through unchanged. When mapping
 * throws, the exception is logged with its stack trace and the caller receives null data.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.LeverageRequestMapper
import com.melretix.service.mapper.response.overview.LeverageResponseMapper
import com.melretix.service.model.business.request.LeverageRequestBm
import com.melretix.service.model.business.response.LeverageResponseBm

class LeverageController(private val baseController: MarketDataControllerBase) {

    private val TAG = "LeverageController"

    fun getLeverages(leverageRequestBm: LeverageRequestBm,
                     requestCallback: RequestCallback<List<LeverageResponseBm>>)
    : Task {

        val leveragesMarketDataRequest = LeverageRequestMapper().transform(leverageRequestBm)
        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                // Stays null unless mapping succeeds, so every Cursor event leads to exactly one
                // onDataChanged call on the caller.
                var data: List<LeverageResponseBm>? = null
                try {
                    data = LeverageResponseMapper().transform(response)
                } catch (exception: Exception) {
                    LogProvider.logger.e(TAG, "onDataChanged: error while mapping server response " , exception)
                }
                requestCallback.onDataChanged(data)
            }
        }
        // Requests all notifications and all streams.
        return baseController.getMarketData(leveragesMarketDataRequest, callback, showAllNotification = true, needAllStreams = true)
    }
}
