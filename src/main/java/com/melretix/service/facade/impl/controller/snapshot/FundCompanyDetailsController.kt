/*
 * Queries the FundCompany table for one notation through the base controller. The rows, mapped to
 * SnapshotColumnListBM, go to the helper-wrapped callback.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotFundCompanyResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM

class FundCompanyDetailsController(private val baseController: MarketDataControllerBase) {
    fun getFundCompanyDetails(idNotation: String,
                              requestCallback: RequestCallback<List<SnapshotColumnListBM>>): Task {
        val params = hashMapOf("idnotation" to idNotation)
        val mappedCallback = SnapshotControllerHelper
                .getCallback(requestCallback, SnapshotFundCompanyResponseMapper())
        // Rows come back in descending id order, the reverse of the order-book and figures
        // queries. The last flag is false here, where those queries pass true.
        return baseController.getMarketData("SELECT * from FundCompany where idnotation=:idnotation ORDER BY id DESC",
                                            params, mappedCallback, true, false)
    }
}
