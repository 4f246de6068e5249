/*
 * Loads the bid side of the order book for one notation from the BidOrderbook table through the
 * base controller. The rows are mapped to SnapshotOrderbookBM by a callback that
 * SnapshotControllerHelper builds around the caller's.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotBidOrderBookResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM

class BidOrderBookDetailsController(private val baseController: MarketDataControllerBase) {

    fun getBidOrderbookDetails(idNotation: String,
                               callback: RequestCallback<List<SnapshotOrderbookBM>>): Task {

        // Supplies the value for the :idnotation placeholder. The query string itself contains no
        // caller input.
        val params = hashMapOf("idnotation" to idNotation)

        val mappedCallback = SnapshotControllerHelper
                .getCallback(callback, SnapshotBidOrderBookResponseMapper())
        // The ascending id order mirrors the ask-side query, so both order-book sides are listed
        // the same way.
        return baseController.getMarketData("SELECT * FROM BidOrderbook  where idnotation=:idnotation ORDER BY id ASC",
                                            params,
                                            mappedCallback,
                                            true,
                                            true)
    }
}
