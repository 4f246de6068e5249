/*
 * Requests the PerformanceIndicator rows for one idnotation from the shared market-data controller
 * and returns the resulting Task. SnapshotControllerHelper wraps the caller's callback with a
 * SnapshotPerformanceIndicatorResponseMapper, so the caller is handed
 * SnapshotPerformanceIndicatorBM items instead of raw rows.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotPerformanceIndicatorResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotPerformanceIndicatorBM

class PerformanceIndicatorDetailsController(
    private val baseController: MarketDataControllerBase
) {

    fun getPerformanceIndicatorDetails(
        idNotation: String,
        requestCallback: RequestCallback<List<SnapshotPerformanceIndicatorBM>>
    ) : Task {

        val querySelection = "SELECT * FROM PerformanceIndicator where idnotation=:idnotation"

        // The key has to match the :idnotation placeholder. The query sets no ORDER BY, so the row
        // order is left to the database.
        val querySelectionArgs = hashMapOf("idnotation" to idNotation)

        val countStmntCallback = SnapshotControllerHelper.getCallback(
            requestCallback,
            SnapshotPerformanceIndicatorResponseMapper()
        )

        return baseController.getMarketData(
            querySelection, querySelectionArgs, countStmntCallback, true, true
        )
    }
}
