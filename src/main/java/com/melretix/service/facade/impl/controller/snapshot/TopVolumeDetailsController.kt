/*
 * Reads the TopVolumeSource rows whose index notation id matches the given id, ordered by id
 * ascending. They are delivered to the caller as a list of SnapshotTopVolumeBM through the mapping
 * proxy from SnapshotControllerHelper.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.SnapshotTopVolumeResponseMapper
import com.melretix.service.model.business.response.snapshot.SnapshotTopVolumeBM

class TopVolumeDetailsController(private val baseController: MarketDataControllerBase) {

    @Suppress("SqlResolve")
    fun getTopVolumeDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotTopVolumeBM>>
    ): Task {
        // The id is matched against the indicesidnotation column rather than idnotation. The
        // ascending order by id fixes the row sequence the mapper receives.
        val sql = "SELECT * FROM TopVolumeSource " +
                "where indicesidnotation=:indicesidnotation order by id asc"
        val params = hashMapOf("indicesidnotation" to idNotation)
        val proxyCallback = SnapshotControllerHelper.getCallback(
            callback,
            SnapshotTopVolumeResponseMapper()
        )
        return baseController.getMarketData(
            sql,
            params,
            proxyCallback,
            filterUpdateSubset = true
        )
    }
}
