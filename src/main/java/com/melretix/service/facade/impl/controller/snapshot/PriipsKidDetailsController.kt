/*
 * Looks up PriipsKid rows by instrumentid and hands the query to the shared market-data
 * controller. PriipsKidResponseMapper, inside a SnapshotControllerHelper callback, maps the
 * results to PriipsKid items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.PriipsKidResponseMapper
import com.melretix.service.model.business.response.snapshot.PriipsKid

class PriipsKidDetailsController(private val baseController: MarketDataControllerBase) {

    fun getPriipsKidDetails(
        idNotation: String,
        requestCallback: RequestCallback<List<PriipsKid>>
    ) : Task{

        val querySelection = "SELECT * FROM PriipsKid where instrumentid =:instrumentid"

        // Unlike the other snapshot queries here, the key is instrumentid, to match the
        // :instrumentid placeholder. Its value is the idNotation argument.
        val querySelectionArgs = hashMapOf("instrumentid" to idNotation)

        val countStmntCallback =
            SnapshotControllerHelper.getCallback(requestCallback, PriipsKidResponseMapper())

        return baseController.getMarketData(
            querySelection, querySelectionArgs, countStmntCallback,true,true
        )

    }
}
