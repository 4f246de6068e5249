/*
 * Maps a TrackersRequestBm to a market-data request, submits it through the base controller and
 * delivers each result Cursor as a list of TrackersData. Service errors and mapper exceptions both
 * go through one onError. A null callback leads to a warning log instead of a delivery.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.TrackersRequestMapper
import com.melretix.service.mapper.response.overview.TrackersListResponseMapper
import com.melretix.service.model.business.request.TrackersRequestBm
import com.melretix.service.model.business.response.TrackersData

class TrackerController(private val baseController: MarketDataControllerBase) {
    val TAG: String = TrackerController::class.java.simpleName

    fun getTrackersRequestTask(requestBm: TrackersRequestBm,
                               callback: RequestCallback<List<TrackersData>>?): Task {
        val request = TrackersRequestMapper().transform(requestBm)
        // The call passes one positional true plus needAllStreams = true, while the two top/flop
        // controllers name only needAllStreams.
        return baseController.getMarketData(request, object : RequestCallback<Cursor> {

            override fun onError(exception: MarketDataServiceException) {
                callback?.let {
                    it.onError(exception)
                } ?: LogProvider.logger
                        .w(TAG, "RequestCallback not set for getTrackersRequestTask()")
            }

            override fun onDataChanged(response: Cursor) {
                var mappedData: List<TrackersData>? = null
                try {
                    mappedData = TrackersListResponseMapper().transform(response)
                } catch (exception: Exception) {
                    // Routing through this object's onError wraps the mapper exception and keeps
                    // the null-callback warning in one place. The return stops null data from
                    // going further.
                    onError(MarketDataServiceException(exception))
                    return
                }
                callback?.let {
                    // callback is a read-only parameter, so Kotlin smart-casts it to non-null
                    // inside let.
                    callback.onDataChanged(mappedData)
                } ?: LogProvider.logger
                        .w(TAG, "RequestCallback not set for getTrackersRequestTask()")
            }
        }, true, needAllStreams = true)
    }
}
