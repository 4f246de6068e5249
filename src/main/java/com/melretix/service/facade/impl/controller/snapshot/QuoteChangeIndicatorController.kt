/*
 * Fetches the QuoteChangeIndicator rows for one idnotation through the shared market-data
 * controller. They are delivered as QuoteChangeIndicator items, mapped by
 * QuoteChangeIndicatorMapper in a callback built by SnapshotControllerHelper.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.QuoteChangeIndicatorMapper
import com.melretix.service.model.business.response.snapshot.QuoteChangeIndicator

class QuoteChangeIndicatorController(private val baseController: MarketDataControllerBase) {

    fun getQuotechangeIndicator(
        idNotation: String,
        callback: RequestCallback<List<QuoteChangeIndicator>>
    ): Task {
        // ORDER BY id ASC fixes the row order, so rows reach the mapper in ascending id order. For
        // example, stored ids 7, 3, 5 arrive as 3, 5, 7.
        val querySelection = "SELECT * FROM QuoteChangeIndicator where idnotation=:idnotation ORDER BY id ASC"


        val querySelectionArgs = hashMapOf("idnotation" to idNotation)

        val countStmntCallback =
            SnapshotControllerHelper.getCallback(callback, QuoteChangeIndicatorMapper())

        return baseController.getMarketData(
            querySelection, querySelectionArgs, countStmntCallback,
            true, true
        )

    }
}
