/*
 * Reads the Risk rows for one idnotation, in ascending id order, from the shared market-data
 * controller and returns its Task. SnapshotControllerHelper combines the caller's callback with
 * SnapshotRiskResponseMapper, so the caller is given SnapshotRiskBM items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotRiskResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotRiskBM

class RiskDetailsController(private val baseController: MarketDataControllerBase) {

    fun getRiskDetails(
        idNotation: String,
        requestCallback: RequestCallback<List<SnapshotRiskBM>>
    ) : Task {

        val querySelection = "SELECT * FROM Risk WHERE idnotation=:idnotation ORDER BY id ASC"

        val querySelectionArgs =
            hashMapOf("idnotation" to idNotation)

        val countStmntCallback =
            SnapshotControllerHelper.getCallback(requestCallback, SnapshotRiskResponseMapper())

        return baseController.getMarketData(
            querySelection,
            querySelectionArgs,
            countStmntCallback,
            true,true
        )
    }
}
