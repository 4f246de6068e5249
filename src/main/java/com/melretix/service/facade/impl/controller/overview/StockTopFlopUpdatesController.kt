/*
 * Requests top/flop updates for a list of ISINs through the base controller and maps each Cursor
 * result to SecurityInformation for an optional callback. Mapping errors and service errors end in
 * the same onError path. A missing callback produces a warning log rather than a crash.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.StocksTopFlopOverviewMapper
import com.melretix.service.mapper.response.overview.StocksTopFlopOverviewResponseMapper

class StockTopFlopUpdatesController(private val baseController: MarketDataControllerBase) {
    val TAG: String = StockTopFlopUpdatesController::class.java.simpleName

    fun getStocksTopFlopUpdatesTask(isinList: List<String>,
                                    callback: RequestCallback<List<SecurityInformation>>?): Task {
        val request = StocksTopFlopOverviewMapper().transform(isinList)
        return baseController.getMarketData(request, object : RequestCallback<Cursor> {

            // When callback is null, the elvis branch logs the warning instead of forwarding the
            // error.
            override fun onError(exception: MarketDataServiceException) {
                callback?.onError(exception)
                        ?: LogProvider.logger
                                .w(TAG, "RequestCallback not set for getStocksTopFlopUpdatesTask()")
            }

            override fun onDataChanged(response: Cursor) {
                // Declared outside the try so it can be read after it. It stays null only when
                // mapping threw, and that case returns early.
                var mappedData: List<SecurityInformation>? = null
                try {
                    mappedData = StocksTopFlopOverviewResponseMapper().transform(response)
                } catch (exception: Exception) {
                    // Calls this object's own onError, so a mapping failure wrapped in
                    // MarketDataServiceException reuses the null-callback logging above.
                    onError(MarketDataServiceException(exception))
                    return
                }
                callback?.onDataChanged(mappedData)
                        ?: LogProvider.logger
                                .w(TAG, "RequestCallback not set for getStocksTopFlopUpdatesTask()")
            }
        }, needAllStreams = true)
    }
}
