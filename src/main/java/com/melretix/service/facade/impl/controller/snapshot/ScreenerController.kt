/*
 * Queries the Screener rows for one idnotation and returns the Task from the shared market-data
 * controller. Unlike most controllers here, the caller's callback takes a single
 * SnapshotScreenerBM. SnapshotScreenerResponseMapper builds it inside a SnapshotControllerHelper
 * callback.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotScreenerResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM

class ScreenerController(
    private val baseController: MarketDataControllerBase
) {

    fun getScreener(idNotation: String, callback: RequestCallback<SnapshotScreenerBM>) : Task{

        val selection = "SELECT * from Screener where idnotation=:idnotation"

        // The key must have the same name as the :idnotation placeholder.
        val selectionArgs: HashMap<String, String> = hashMapOf("idnotation" to idNotation)

        val requestCallback =
            SnapshotControllerHelper.getCallback(callback, SnapshotScreenerResponseMapper())

        return baseController.getMarketData(selection,selectionArgs,requestCallback,true,true)
    }

}
