/*
 * Reads FundamentalData rows for one notation through the base controller in ascending id order.
 * SnapshotFiguresResponseMapper, wrapped around the caller's callback by SnapshotControllerHelper,
 * maps them to CompanyFiguresBM.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM
import com.melretix.service.model.business.response.snapshot.SnapshotFiguresResponseMapper

class CompanyFiguresController(private val baseController: MarketDataControllerBase) {
    fun getCompanyFigures(idNotation: String,
                          requestCallback: RequestCallback<List<CompanyFiguresBM>>): Task {
        // Supplies the value for the :idnotation placeholder. The query text itself contains no
        // caller input.
        val params = hashMapOf("idnotation" to idNotation)
        val mappedCallback = SnapshotControllerHelper
                .getCallback(requestCallback, SnapshotFiguresResponseMapper())
        return baseController.getMarketData("SELECT * FROM FundamentalData where idnotation=:idnotation order by id ASC",
                                            params, mappedCallback,
                                            true, true)
    }
}
