/*
 * Starts a query of the InterestRateLongTerm table through MarketDataControllerBase.
 * InterestRateLongTermCallback maps the resulting rows for the optional caller callback.
 */
package com.melretix.service.facade.impl.controller.overview

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.response.InterestRateLongTermBM

class InterestRateLongTermController(private val baseController: MarketDataControllerBase) {
    fun getInterestRateLongTerm(callback: RequestCallback<List<InterestRateLongTermBM>>?)
    : Task {
        // Selects every column and every row, ordered by ascending id, with no filter or limit.
        val sqlQuery = "SELECT * FROM InterestRateLongTerm ORDER BY id ASC"
        // No request mapper is used: the raw SQL string goes straight to getMarketData.
        return baseController.getMarketData(sqlQuery,
                null,
                null,
                InterestRateLongTermCallback(callback),
                showAllNotification = true,
                needAllStreams = false)
    }
}
