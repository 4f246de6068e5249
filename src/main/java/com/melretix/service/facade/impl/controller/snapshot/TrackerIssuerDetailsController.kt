/*
 * Queries the TrackerIssuer rows for one notation id and routes each cursor through
 * SnapshotControllerHelper. The helper maps it to a list of SnapshotColumnListBM, or forwards a
 * mapping failure to the caller's onError wrapped in MarketDataServiceException.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotTrackerIssuerResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM

class TrackerIssuerDetailsController(private val baseController: MarketDataControllerBase) {

    @Suppress("SqlResolve")
    fun getTrackerIssuerDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        val sql = "SELECT * FROM TrackerIssuer where idnotation=:idnotation"
        val params = hashMapOf("idnotation" to idNotation)
        val proxyCallback = SnapshotControllerHelper.getCallback(
            callback,
            SnapshotTrackerIssuerResponseMapper()
        )
        // This is the only controller here that passes synchronizeRequest explicitly as false;
        // TechnicalAnalysisInfoController passes true. The remaining controllers leave it at
        // getMarketData's default.
        return baseController.getMarketData(
            sql,
            params,
            proxyCallback,
            filterUpdateSubset = true,
            synchronizeRequest = false
        )
    }
}
