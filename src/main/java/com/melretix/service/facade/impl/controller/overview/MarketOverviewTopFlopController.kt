/*
 * Runs the market overview TopFlop request through MarketDataControllerBase and converts each
 * delivered Cursor into a list of SecurityInformation for an optional caller callback.
 * getTopFlopDetails builds the request with MarketOverviewTopFlopRequestMapper and returns the
 * Task from getMarketData. The mapper is called on the object itself, not on a new instance. When
 * the caller callback is null, errors are logged at error level and data at warning level instead
 * of being delivered.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.MarketOverviewTopFlopRequestMapper
import com.melretix.service.mapper.response.overview.MarketOverviewTopFlopResponseMapper
import com.melretix.service.model.business.request.MarketOverviewRequestBm

class MarketOverviewTopFlopController(private val baseController: MarketDataControllerBase) {

    private val TAG = "MarketOverviewTopFlopController"


    fun getTopFlopDetails(request: MarketOverviewRequestBm,
                          callback: RequestCallback<List<SecurityInformation>>?): Task {

        val getTopFlopDetailsRequest = MarketOverviewTopFlopRequestMapper.transform(request)
        // Starts the request with all notifications and all streams, unlike the table query in
        // MarketEventSourceController, which sets needAllStreams to false.
        return baseController.getMarketData(getTopFlopDetailsRequest,
                object : RequestCallback<Cursor> {
                    // Errors from the base controller pass through unchanged.
                    override fun onError(exception: MarketDataServiceException) {
                        if (callback != null) {
                            callback.onError(exception)
                        } else {
                            LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                        }
                    }

                    override fun onDataChanged(response: Cursor) {
                        try {
                            if (callback != null) {
                                // Mapping happens only when a caller callback will receive the
                                // result.
                                val date = MarketOverviewTopFlopResponseMapper().transform(response)
                                callback.onDataChanged(date)
                            } else {
                                LogProvider.logger.w(TAG, "RequestCallback not set for getTopFlopDetails() in onDataChanged")
                            }
                        } catch (ex: Exception) {
                            // The wrapper is built before the null check, so the same
                            // MarketDataServiceException, with the original cause attached, is
                            // either delivered or logged.
                            val exception = MarketDataServiceException(ex)
                            if (callback != null) {
                                callback.onError(exception)
                            } else {
                                LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                            }

                        }
                    }

                },
                showAllNotification = true,
                needAllStreams = true)
    }
}
