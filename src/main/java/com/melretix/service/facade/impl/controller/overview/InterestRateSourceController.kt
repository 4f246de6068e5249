/*
 * Starts a query of the InterestRateSource table through MarketDataControllerBase.
 * InterestRateSourceCallback maps the resulting rows for the optional caller callback.
 */
package com.melretix.service.facade.impl.controller.overview

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.response.InterestRateSourceBM

class InterestRateSourceController(private val baseController: MarketDataControllerBase) {
    fun getInterestRateSource(callback: RequestCallback<List<InterestRateSourceBM>>?)
    : Task {
        // Selects every column and every row, ordered by ascending id, with no filter or limit.
        val sqlQuery = "SELECT * FROM InterestRateSource ORDER BY id ASC"
        // The raw SQL string goes straight to getMarketData; needAllStreams is false here.
        return baseController.getMarketData(sqlQuery,
                null,
                null,
                InterestRateSourceCallback(callback),
                showAllNotification = true,
                needAllStreams = false)
    }
}
