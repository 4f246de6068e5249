/*
 * Fetches the LastTransaction rows for one idnotation and returns the Task from the shared
 * market-data controller. SnapshotControllerHelper combines the caller's callback with a
 * LastTransactionMapper, so results arrive as LastTransactionBm items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.LastTransactionMapper
import com.melretix.service.model.business.response.snapshot.LastTransactionBm

class LastTransactionController(
    private val baseController: MarketDataControllerBase
) {

    fun getLastTransaction(
        idNotation: String,
        callback: RequestCallback<List<LastTransactionBm>>
    ): Task {
        // There is no ORDER BY clause, so the database chooses the row order.
        val querySelection = "SELECT * FROM LastTransaction where idnotation=:idnotation"

        // The value is bound by name to :idnotation, so the key and the placeholder must stay
        // identical.
        val querySelectionArgs: HashMap<String, String> = hashMapOf("idnotation" to idNotation)

        val requestCallback =
            SnapshotControllerHelper.getCallback(callback,LastTransactionMapper())


        return baseController.getMarketData(
            querySelection,
            querySelectionArgs,
            requestCallback,
            true,
            true
        )

    }
}
