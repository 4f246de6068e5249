/*
 * Loads the Transmitter rows for one notation id and delivers them as a list of nullable strings.
 * The SnapshotControllerHelper proxy handles the cursor mapping and error forwarding.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotTransmitterResponseMapper

class TransmitterDetailsController(private val baseController: MarketDataControllerBase) {

    fun getTransmitterDetails(
        idNotation: String,
        callback: RequestCallback<List<String?>>
    ): Task {
        val sql = "SELECT * FROM Transmitter where idnotation=:idnotation"
        val params = hashMapOf("idnotation" to idNotation)
        val proxyCallback = SnapshotControllerHelper.getCallback(
            callback,
            SnapshotTransmitterResponseMapper()
        )
        return baseController.getMarketData(
            sqlQueryText = sql,
            sqlQueryArgs = params,
            callback = proxyCallback,
            filterUpdateSubset = true
        )
    }
}
