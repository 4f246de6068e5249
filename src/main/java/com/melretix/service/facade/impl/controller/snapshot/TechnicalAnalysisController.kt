/*
 * Looks up the TechnicalAnalysis rows for one notation id and delivers them to the caller as a
 * String. The mapping from cursor to String and the forwarding of errors are both handled by the
 * proxy callback from SnapshotControllerHelper.getCallback.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotTechnicalAnalysisResponseMapper

class TechnicalAnalysisController(private val baseController: MarketDataControllerBase) {

    fun getTechnicalAnalysis(
        idNotation: String,
        requestCallback: RequestCallback<String>
    ): Task {
        val sql = "SELECT * FROM TechnicalAnalysis WHERE idnotation=:idnotation"
        val params = hashMapOf("idnotation" to idNotation)
        val callback = SnapshotControllerHelper.getCallback(
            requestCallback,
            SnapshotTechnicalAnalysisResponseMapper()
        )
        // The Task is returned unchanged from getMarketData. A mapping failure never throws out of
        // this method; it reaches requestCallback.onError wrapped in MarketDataServiceException.
        return baseController.getMarketData(sql, params, callback, filterUpdateSubset = true)
    }

}
