/*
 * Loads quote history for a notation through SnapshotServiceProvider and passes the mapped
 * key/value tables to a SecurityDetailsView. getSecurityDetails builds a
 * RealTimeGraphDataRequestBM and creates a task only when the network is reported available. It
 * keeps that task in quoteHistoryTask so onViewHidden can stop it and onViewVisible can start it
 * again. Results arrive through one callback built at construction, which maps them with vmMapper
 * and reports either two tables or no data. The view may be null before onTakeView or after
 * onViewDestroyed, and every view call goes through a safe call.
 */
package com.melretix.cbmd.snapshot.presenter.overview

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SecurityDetailsVMMapper
import com.melretix.cbmd.snapshot.view.overview.SecurityDetailsView
import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.request.QuoteHistoryInfoBm
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import kotlin.jvm.JvmStatic

class SecurityDetailsPresenter(private val serviceProvider: SnapshotServiceProvider,
                               private val networkStateProvider: NetworkStateProvider) : Presenter<SecurityDetailsView> {

    private var view: SecurityDetailsView? = null
    /**
     * Mutable and internal, so code in the same module can swap the mapper; responseReceived reads
     * the field anew for each response.
     */
    internal var vmMapper: SecurityDetailsVMMapper = SecurityDetailsVMMapper
    private var quoteHistoryTask: Task? = null;
    /**
     * Created once during construction, so every task made by getSecurityDetails reports to this
     * same instance; it reads view at call time, so responses after onViewDestroyed reach no view.
     */
    private val requestCallback: RequestCallback<QuoteHistoryInfoBm> = initCallBack()

    companion object {

        @JvmStatic
        fun getDefault(): SecurityDetailsPresenter {
            return SecurityDetailsPresenter(ServiceFactory.snapshotService, AndroidNetworkStateProvider)
        }
    }

    private fun initCallBack(): RequestCallback<QuoteHistoryInfoBm> {
        return object: RequestCallback<QuoteHistoryInfoBm> {
            /**
             * A null exception is dropped without telling the view.
             */
            override fun onError(exception: MarketDataServiceException?) {
                exception?.let {
                    view?.onError(exception)
                }
            }

            override fun onDataChanged(response: QuoteHistoryInfoBm?) {
                responseReceived(response)
            }

        }
    }

    /**
     * A null response and a null mapping result both end in onNoDataAvailable, but a mapped list
     * of any size other than two, e.g. one table, makes no view call, because the let block then
     * returns Unit rather than null and the fallback never runs.
     */
    private fun responseReceived(response: QuoteHistoryInfoBm?) {
        response?.let {
            val details: List<List<KeyValue>>? = vmMapper.transform(it)
            details?.let {
                // Two key/value tables are expected
                if (it.size == 2) {
                    view?.onSecurityDetailsListsAvailable(it[0], it[1])
                }

            }?: run {
                view?.onNoDataAvailable()
            }
        } ?: run {
            view?.onNoDataAvailable()
        }
    }

    private fun startQuoteHistoryTask() {
        quoteHistoryTask?.start()
    }

    private fun stopQuoteHistoryTask() {
        quoteHistoryTask?.stop()
    }

    fun bindError() {
        view?.onNoNetworkAvailable()
    }

    fun getSecurityDetails(idNotation: String, graphType: GraphType) {
        // Halts the previous task before the field is overwritten, so an earlier notation's task
        // is not left running.
        stopQuoteHistoryTask()
        val realTimeGraphDataRequestBM = RealTimeGraphDataRequestBM().apply {
            this.graphType = graphType.field
            this.idnotation = idNotation
            // Only intraday requests set sourceType to "push"; other graph types keep the
            // request's default.
            if (graphType == GraphType.INTRADAY) {
                this.sourceType = "push"
            }
        }

        // Without a network no task is created and the stored task is cleared, so a later
        // onViewVisible does not restart a task for a previous notation.
        if (networkStateProvider.networkAvailable) {
            quoteHistoryTask = serviceProvider.getQuoteHistoryInfo(realTimeGraphDataRequestBM, requestCallback)
            startQuoteHistoryTask()
        } else {
            quoteHistoryTask = null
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
        stopQuoteHistoryTask()
    }

    // Call when View will be visible
    override fun onViewVisible() {
        super.onViewVisible()
        // The stored task may be null if no request ran yet or the last request happened offline,
        // and then nothing starts.
        if (networkStateProvider.networkAvailable) {
            startQuoteHistoryTask()
        } else {
            view?.onNoNetworkAvailable()
        }
    }

    fun reloadSecurityDetails(idNotation: String) {
        stopQuoteHistoryTask()
        // Always reloads as INTRADAY, whatever graph type was requested before.
        getSecurityDetails(idNotation, GraphType.INTRADAY)
    }

    override fun onTakeView(view: SecurityDetailsView) {
        this.view = view
    }
}
