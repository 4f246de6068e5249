/*
 * Asks the base controller for the TopPosition rows of one notation id. Each cursor goes to the
 * SnapshotControllerHelper proxy, which maps it to a list of TopPositionBM for the caller or
 * reports a mapping failure through onError.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.TopPositionResponseMapper
import com.melretix.service.model.business.response.snapshot.TopPositionBM

class TopPositionInfoController(private val baseController: MarketDataControllerBase) {
    private val TAG: String = TopPositionInfoController::class.java.simpleName

    fun getTopPositionInfo(
        idNotation: String,
        requestCallback: RequestCallback<List<TopPositionBM>>
    ): Task {
        val sql = "SELECT * from TopPosition where idnotation=:idnotation"
        val params = hashMapOf("idnotation" to idNotation)
        val callback = SnapshotControllerHelper.getCallback(
            requestCallback,
            TopPositionResponseMapper()
        )
        // filterUpdateSubset is passed as true, as in every helper-based snapshot controller here.
        // synchronizeRequest is left at getMarketData's default.
        return baseController.getMarketData(
            sql,
            params,
            callback,
            filterUpdateSubset = true
        )
    }
}
