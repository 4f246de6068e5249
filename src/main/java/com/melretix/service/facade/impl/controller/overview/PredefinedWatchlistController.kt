/*
 * Turns a watchlist name into a market-data request, submits it through the shared base controller
 * and returns the resulting Task. Each Cursor update is mapped to a list of SecurityInformation
 * before it reaches the caller's callback, which may be null.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.PredefinedWatchlistRequestMapper
import com.melretix.service.mapper.response.overview.PredefinedWatchlistResponseMapper

class PredefinedWatchlistController(private val baseController: MarketDataControllerBase) {

    fun getPredefinedWatchlists(watchlistName: String,
                                callback: RequestCallback<List<SecurityInformation>>?): Task {
        val request = PredefinedWatchlistRequestMapper().transform(watchlistName)

        // The Cursor-typed inner callback adapts the base controller's raw results. With a null
        // callback, both errors and data are dropped without any logging.
        return baseController.getMarketData(request, object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                callback?.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                callback?.let {
                    // The try also wraps the caller's own onDataChanged, so an exception thrown
                    // there is reported back through onError as well.
                    try {
                        it.onDataChanged(PredefinedWatchlistResponseMapper().transform(response))
                    } catch (exception: Exception) {
                        it.onError(MarketDataServiceException(exception))
                    }
                }
            }
        }, true)
    }
}
