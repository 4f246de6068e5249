/*
 * Queries the CompanyOffer table for one notation and returns the Task. The results are mapped to
 * SnapshotColumnListBM by the callback that SnapshotControllerHelper builds.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotCompanyOfferResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM

class CompanyOfferController(private val baseController: MarketDataControllerBase) {

    fun getCompanyOffer(idNotation: String,
                        requestCallback: RequestCallback<List<SnapshotColumnListBM>>): Task {
        val params = hashMapOf("idnotation" to idNotation)
        val mappedCallback = SnapshotControllerHelper
                .getCallback(requestCallback, SnapshotCompanyOfferResponseMapper())
        // This call uses a six-argument form, with null between params and the callback and false
        // as its last flag. The query has no ORDER BY, so it does not fix the row order.
        return baseController.getMarketData("SELECT * from CompanyOffer where idnotation=:idnotation", params,
                                            null, mappedCallback, true, false)
    }
}
