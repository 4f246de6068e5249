/*
 * Converts a RealTimeGraphDataRequestBM into a request object with QuoteHistoryInfoRequestMapper
 * and runs it through the request-object overload of the shared market-data controller. The caller
 * receives a single QuoteHistoryInfoBm, not a list. QuoteHistoryInfoResponseMapper produces it
 * inside a SnapshotControllerHelper callback.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.QuoteHistoryInfoRequestMapper
import com.melretix.service.mapper.response.snapshot.QuoteHistoryInfoResponseMapper
import com.melretix.service.model.business.request.QuoteHistoryInfoBm
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM

class QuoteHistoryInfoController(private val baseController: MarketDataControllerBase) {

    fun getQuoteHistoryInfo(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<QuoteHistoryInfoBm>
    ): Task {

        // Takes the same input type as RealTimeChartDataController but turns it into a request
        // with a different mapper.
        val realTimeDataRequest = QuoteHistoryInfoRequestMapper().transform(request)

        val requestCallback =
            SnapshotControllerHelper.getCallback(callback, QuoteHistoryInfoResponseMapper())

        return baseController.getMarketData(realTimeDataRequest, requestCallback, true, true)
    }

}
