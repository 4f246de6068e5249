/*
 * Fetches characteristics rows for a notation from the Characteristics table through the base
 * controller, ordered by ascending id. They are delivered as CharacteristicsInfoBM through a
 * callback wrapped by SnapshotControllerHelper.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.CharacteristicsInfoResponseMapper
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM

class CharacteristicsInfoController(private val baseController: MarketDataControllerBase) {
    val TAG: String = CharacteristicsInfoController::class.java.simpleName

    fun getCharacteristicsInfo(idNotation: String,
                               callback: RequestCallback<List<CharacteristicsInfoBM>>): Task {
        // The key name matches the :idnotation placeholder in the query text, which is how the id
        // reaches the WHERE clause.
        val params = hashMapOf("idnotation" to idNotation)
        val mappedCallback = SnapshotControllerHelper
                .getCallback(callback, CharacteristicsInfoResponseMapper())
        return baseController.getMarketData("SELECT * FROM Characteristics where idnotation=:idnotation ORDER BY id  ASC",
                                            params, mappedCallback,
                                            true, true)
    }
}
