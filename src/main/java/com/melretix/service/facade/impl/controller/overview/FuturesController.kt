/*
 * Maps a FuturesRequestBm into a market-data request and starts it through
 * MarketDataControllerBase. FuturesCallback then converts each delivered Cursor into FuturesInfo
 * for the caller callback, which may be null.
 */
package com.melretix.service.facade.impl.controller.overview

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.FuturesRequestMapper
import com.melretix.service.model.business.request.FuturesRequestBm
import com.melretix.service.model.business.response.FuturesInfo

class FuturesController(private val baseController: MarketDataControllerBase) {
    fun getFutures(requestBm: FuturesRequestBm,
                   callback: RequestCallback<List<FuturesInfo>>?): Task {
        val request = FuturesRequestMapper().transform(requestBm)
        // Unlike the funds, index and leverage requests, this one sets needAllStreams to false.
        return baseController.getMarketData(request,
                FuturesCallback(callback),
                showAllNotification = true,
                needAllStreams = false)
    }

}
