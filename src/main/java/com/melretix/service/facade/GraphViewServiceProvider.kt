/*
 * Single-method interface requesting real-time chart data, delivered as a list through the
 * callback, with a Task returned to the caller.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

/**
 * provides functionality for a comprehensive graph view of data
 */
interface GraphViewServiceProvider {
    /**
     * Same signature as SnapshotServiceProvider.getRealTimeChartData, so a class implementing both
     * interfaces satisfies both with one override.
     */
    fun getRealTimeChartData(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<List<RealTimeGraphDataResponse>>
    ): Task

}
