/*
 * Serves real-time chart data by handing each request and its callback to the injected
 * RealTimeChartDataController and returning the Task it produces. The list of
 * RealTimeGraphDataResponse arrives only through the callback.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.GraphViewServiceProvider
import com.melretix.service.facade.impl.controller.snapshot.RealTimeChartDataController
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

class GraphViewServiceImpl(private val realTimeChartDataController: RealTimeChartDataController) : GraphViewServiceProvider {
    private val TAG : String = GraphViewServiceImpl::class.java.simpleName

    override fun getRealTimeChartData(request: RealTimeGraphDataRequestBM, callback: RequestCallback<List<RealTimeGraphDataResponse>>): Task {
        return realTimeChartDataController.getRealTimeChartData(request, callback)
    }
}
