/*
 * Looks up the documents rows for one idnotation through the shared market-data controller. A
 * SnapshotControllerHelper callback maps the rows with SnapshotFundDocumentsResponseMapper before
 * the caller sees them.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotFundDocumentsResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM

class FundDocumentsController(private val baseController: MarketDataControllerBase) {

    fun getFundDocuments(
        idNotation: String,
        requestCallback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        val querySelection = "SELECT * from documents where idnotation =:idnotation"

        // The key has to match the :idnotation placeholder in the query above.
        val querySelectionArgs = hashMapOf("idnotation" to idNotation)

        val countStmntCallback =
            SnapshotControllerHelper.getCallback(
                requestCallback,
                SnapshotFundDocumentsResponseMapper()
            )


        // The last two arguments are true, false, while every other idnotation lookup in these
        // controllers passes true, true.
        return baseController.getMarketData(
            querySelection, querySelectionArgs, countStmntCallback, true, false
        )



    }
}
