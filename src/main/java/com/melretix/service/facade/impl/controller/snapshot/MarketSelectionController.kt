/*
 * Turns a MarketSelectionRequestBm into a request object with MarketSelectionRequestMapper and
 * passes it to the request-object overload of the shared market-data controller. That overload
 * takes no separate query string or argument map. Answers come back through a
 * SnapshotControllerHelper callback, which maps them with MarketSelectionResponseMapper into
 * MarketSelectionResponseBM items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.MarketSelectionRequestMapper
import com.melretix.service.mapper.response.snapshot.MarketSelectionResponseMapper
import com.melretix.service.model.business.request.MarketSelectionRequestBm
import com.melretix.service.model.business.response.MarketSelectionResponseBM

class MarketSelectionController(private val baseController: MarketDataControllerBase) {

    val TAG = "MarketSelectionController"

    fun getMarketSelection(
        requestBm: MarketSelectionRequestBm,
        requestCallback: RequestCallback<List<MarketSelectionResponseBM>>
    ): Task {

        // A new request mapper instance is created on every call.
        val request = MarketSelectionRequestMapper().transform(requestBm)

        val countStmntCallback =
            SnapshotControllerHelper.getCallback(requestCallback, MarketSelectionResponseMapper())

        return baseController.getMarketData(request, countStmntCallback, true, true)

    }
}
