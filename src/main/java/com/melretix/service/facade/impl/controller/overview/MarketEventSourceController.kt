/*
 * Queries the MarketEventSource table through MarketDataControllerBase and maps each resulting
 * Cursor to a list of MarketEventSourceBM for an optional caller callback. The interest-rate
 * callback classes stay silent when their target is null, but the inline callback here logs
 * instead. Errors and mapping failures are logged at error level, and data that nobody requested
 * is logged at warning level.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.overview.MarketEventSourceResponseMapper
import com.melretix.service.model.business.response.MarketEventSourceBM

class MarketEventSourceController(private val baseController: MarketDataControllerBase) {
    private val TAG = "MarketEventSourceController"

    fun getMarketEventSource(callback: RequestCallback<List<MarketEventSourceBM>>?)
    : Task {
        // Selects every column and every row, ordered by ascending id.
        val sqlQuery = "SELECT * FROM MarketEventSource ORDER BY id ASC"
        return baseController.getMarketData(sqlQuery,
                null,
                null,
                object : RequestCallback<Cursor> {
                    // Errors from the base controller are forwarded as they are; with no caller
                    // callback they are only logged.
                    override fun onError(exception: MarketDataServiceException) {
                        if (callback != null) {
                            callback.onError(exception)
                        } else {
                            LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                        }
                    }

                    override fun onDataChanged(response: Cursor) {
                        try {
                            // The mapper runs only when a caller callback exists, so a missing
                            // callback costs no mapping work.
                            if (callback != null) {
                                val date = MarketEventSourceResponseMapper().transform(response)
                                callback.onDataChanged(date)
                            } else {
                                LogProvider.logger.w(TAG, "RequestCallback not set for getMarketEventSource() in onDataChanged")
                            }
                        } catch (ex: Exception) {
                            // A mapping exception becomes a MarketDataServiceException for the
                            // caller, the same type as errors from the base controller.
                            if (callback != null) {
                                callback.onError(MarketDataServiceException(ex))
                            } else {
                                LogProvider.logger.e(TAG, "RequestCallback is null", ex)
                            }
                        }
                    }
                },
                showAllNotification = true,
                needAllStreams = false)
    }
}
