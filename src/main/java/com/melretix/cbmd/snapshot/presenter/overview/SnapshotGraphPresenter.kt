/*
 * Fetches real-time chart data for a notation through GraphViewServiceProvider and gives the view
 * both the first raw response and the mapped graph points. getGraphDetails builds the request.
 * Only when the network is available does it create a task, store it in chartDataTask and start
 * it. The shared callback then sends the data to responseReceived. Visibility changes here neither
 * start nor stop the task; callers halt it with stopGraphDataTask.
 */
package com.melretix.cbmd.snapshot.presenter.overview

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SnapshotGraphVMMapper
import com.melretix.cbmd.snapshot.view.overview.SnapshotGraphView
import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.GraphViewServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import kotlin.jvm.JvmStatic

class SnapshotGraphPresenter(private val graphService: GraphViewServiceProvider,
                             private val networkStateProvider: NetworkStateProvider) : Presenter<SnapshotGraphView> {

    private var view: SnapshotGraphView? = null
    private var chartDataTask: Task? = null
    /**
     * Built once at construction and shared by every task that getGraphDetails creates.
     */
    private val requestCallback: RequestCallback<List<RealTimeGraphDataResponse>> = initCallBack()

    companion object {

        @JvmStatic
        fun getDefault(): SnapshotGraphPresenter {
            return SnapshotGraphPresenter(ServiceFactory.getGraphViewService(), AndroidNetworkStateProvider)
        }
    }

    private fun initCallBack(): RequestCallback<List<RealTimeGraphDataResponse>> {
        return object: RequestCallback<List<RealTimeGraphDataResponse>> {
            override fun onDataChanged(response: List<RealTimeGraphDataResponse>?) {
                responseReceived(response)
            }

            override fun onError(exception: MarketDataServiceException?) {
                // Errors that carry no exception are ignored.
                exception?.let {
                    view?.onError(exception)
                }
            }

        }
    }

    /**
     * A null or empty list gives only onNoDataAvailable. Otherwise the first element always
     * reaches the view before the mapping is checked, so a null mapping result produces
     * onRealTimeGraphDataAvailable followed by onNoDataAvailable.
     */
    private fun responseReceived(response: List<RealTimeGraphDataResponse>?) {
        if (response == null || response.isEmpty()) {
            view?.onNoDataAvailable();
        } else {
            // A new mapper instance is created for each response.
            val graphEntryList: Array<GraphView.SecurityGraphValue>? = SnapshotGraphVMMapper().transform(response)
            view?.onRealTimeGraphDataAvailable(response.get(0))
            if (graphEntryList != null) {
                view?.onSecurityGraphValueAvailable(graphEntryList)
            } else {
                view?.onNoDataAvailable()
            }
        }
    }

    private fun startGraphDataTask() {
        chartDataTask?.start()
    }

    fun bindError() {
        view?.onNoNetworkAvailable()
    }

    /**
     * Online, the new task replaces the stored reference without a stop first; offline, the field
     * keeps whatever task it held before.
     */
    fun getGraphDetails(idNotation: String, graphType: GraphType) {
        val realTimeGraphDataRequestBM = RealTimeGraphDataRequestBM().apply {
            this.graphType = graphType.field
            this.idnotation = idNotation
            if (graphType == GraphType.INTRADAY) {
                this.sourceType = "push"
            }
        }

        if (networkStateProvider.networkAvailable) {
            chartDataTask = graphService.getRealTimeChartData(realTimeGraphDataRequestBM, requestCallback)
            startGraphDataTask()
        } else {
            view?.onNoNetworkAvailable()
        }
    }

    // Call when View will be destroyed
    override fun onViewDestroyed() {
        this.view = null
    }

    // Call when View will be hidden
    override fun onViewHidden() {
        super.onViewHidden()
    }

    // Call when View will be visible
    override fun onViewVisible() {
        super.onViewVisible()
    }

    /**
     * Public so the owner can halt updates; none of the lifecycle overrides here call it.
     */
    fun stopGraphDataTask() {
        chartDataTask?.stop()
    }

    override fun onTakeView(view: SnapshotGraphView) {
        this.view = view
    }
}
