/*
 * Loads the ask side of the order book for one notation by running a parameterised query through
 * the base controller. The rows are converted to SnapshotOrderbookBM by the helper-built callback.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotAskOrderBookResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM

class AskOrderBookDetailsController(private val baseController: MarketDataControllerBase) {

    fun getAskOrderbookDetails(idNotation: String,
                               callback: RequestCallback<List<SnapshotOrderbookBM>>): Task {

        // The key matches the :idnotation placeholder in the query, so the id reaches the WHERE
        // clause through params rather than through the SQL text.
        val params = hashMapOf("idnotation" to idNotation)

        val mappedCallback = SnapshotControllerHelper
                .getCallback(callback, SnapshotAskOrderBookResponseMapper())
        // Ordering by ascending id gives the callback rows in a fixed sequence on each delivery.
        return baseController.getMarketData("SELECT * FROM AskOrderbook  where idnotation=:idnotation ORDER BY id ASC",
                                            params,
                                            mappedCallback,
                                            true,
                                            true)
    }
}
