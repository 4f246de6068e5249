/*
 * Queries the Labels rows for one idnotation through the shared market-data controller. The caller
 * receives them as SnapshotLabelsBM items, mapped by SnapshotLabelResponseMapper inside a callback
 * from SnapshotControllerHelper.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotLabelResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotLabelsBM

class LabelDetailsController(
    private val baseController: MarketDataControllerBase
) {

fun getLabelDetails(
    idNotation: String,
    callback: RequestCallback<List<SnapshotLabelsBM>>
) : Task{

    val selection = "select * from Labels where idnotation=:idnotation"

    // The key matches the :idnotation placeholder. The query has no ORDER BY, so the row order is
    // not fixed.
    val selectionArgs = hashMapOf("idnotation" to idNotation)

    val requestCallback = SnapshotControllerHelper.getCallback(callback,SnapshotLabelResponseMapper())
    return baseController.getMarketData(
        selection,selectionArgs,requestCallback,true,true
    )

}
}
