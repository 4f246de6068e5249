/*
 * Requests the Secteurpays rows for one idnotation through the shared market-data controller and
 * returns the Task it gives back. SnapshotControllerHelper pairs the caller's callback with a
 * SnapshotSecteurPayResponseMapper, so results arrive as SnapshotSecteurPayBM items.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotSecteurPayResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotSecteurPayBM

class SecteurPayDetailsController(private val baseController: MarketDataControllerBase) {

    fun getSecteurPayDetails(
        idNotation: String,
        requestCallback: RequestCallback<List<SnapshotSecteurPayBM>>
    ) : Task {

        val querySelection = "SELECT * FROM Secteurpays where idnotation=:idnotation"


        // The key matches :idnotation. The query has no ORDER BY, so the database decides the row
        // order.
        val querySelectionArgs = hashMapOf("idnotation" to idNotation)

        val callback = SnapshotControllerHelper.getCallback(
            requestCallback,
            SnapshotSecteurPayResponseMapper()
        )

        return baseController.getMarketData(
            querySelection, querySelectionArgs, callback, true, true
        )
    }
}
