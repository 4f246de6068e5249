/*
 * Fetches index information through MarketDataControllerBase and converts each delivered Cursor
 * into a list of SecurityInformation. getIndexInfo maps the IndexInfo request with
 * IndexInfoRequestMapper, wraps the caller's callback, and returns the Task from getMarketData.
 * isConnected only forwards the base controller's connection state.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.IndexInfoRequestMapper
import com.melretix.service.mapper.response.overview.IndexInformationResponseMapper
import com.melretix.service.model.business.request.IndexInfo

class IndexInfoController(private val baseController: MarketDataControllerBase) {

    val TAG = "IndexInfoController"

    /**
     * Only reads the base controller's state; it starts no request.
     */
    fun isConnected(): Boolean = baseController.isConnected()

    fun getIndexInfo(indexInformation: IndexInfo,
                     requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task {

        val indexInfoMarketDataRequest = IndexInfoRequestMapper().transform(indexInformation)
        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                // Stays null when the mapper throws.
                var data: List<SecurityInformation>? = null
                try {
                    data = IndexInformationResponseMapper().transform(response)
                } catch (exception: Exception) {
                    LogProvider.logger.e(
                            TAG, "onDataChanged: error while mapping server response")
                    // Calls this anonymous object's own onError, which forwards the wrapped
                    // exception to the caller's callback.
                    onError(MarketDataServiceException(exception))
                }
                requestCallback.onDataChanged(data)
            }
        }

        // Requests all notifications and all streams, the same flags FundsController uses.
        return baseController.getMarketData(indexInfoMarketDataRequest, callback, showAllNotification = true, needAllStreams = true)
    }
}
