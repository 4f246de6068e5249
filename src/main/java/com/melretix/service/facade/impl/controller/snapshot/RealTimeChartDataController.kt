/*
 * Maps a RealTimeGraphDataRequestBM to a request object with RealTimeGraphDataRequestMapper and
 * submits it through the request-object overload of the shared market-data controller.
 * RealTimeGraphDataResponseMapper maps the responses inside a callback from
 * SnapshotControllerHelper, so the caller gets a list of RealTimeGraphDataResponse items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.RealTimeGraphDataRequestMapper
import com.melretix.service.mapper.response.snapshot.RealTimeGraphDataResponseMapper
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

class RealTimeChartDataController(private val baseController: MarketDataControllerBase) {

    fun getRealTimeChartData(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<List<RealTimeGraphDataResponse>>
    ) : Task{
        // A new request mapper is created for every call. No query string or argument map is built
        // here.
        val realTimeDataRequest = RealTimeGraphDataRequestMapper().transform(request)

        val requestCallback =
            SnapshotControllerHelper.getCallback(callback, RealTimeGraphDataResponseMapper())

        return baseController.getMarketData(realTimeDataRequest, requestCallback,true,true)
    }
}
