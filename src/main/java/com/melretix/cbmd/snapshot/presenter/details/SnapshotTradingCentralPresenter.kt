/*
 * Fetches technical analysis for one fixed security, keyed by its ISIN. A task from the snapshot
 * service sends a TechnicalAnalysisBM to the shared callback, which maps it for the view or
 * reports no data. requestTradingCentralData replaces the task, and only onViewVisible starts it.
 * A request made while the view is already visible therefore loads nothing until the next
 * onViewVisible.
 */
package com.melretix.cbmd.snapshot.presenter.details

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.mapper.TradingCentralVMMapper
import com.melretix.cbmd.snapshot.view.details.SnapshotTradingCentralView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.TechnicalAnalysisBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotTradingCentralPresenter(val service: SnapshotServiceProvider,
                                      val security: Security,
                                      val networkStateProvider: NetworkStateProvider)
    :Presenter<SnapshotTradingCentralView> {

    /**
     * Public and mutable, so outside code can swap the task that the visibility hooks start and
     * stop.
     */
    var tradingCentralTask: Task? = null
    var view: SnapshotTradingCentralView? = null

    companion object {
        @JvmStatic
        fun getDefault(security: Security): SnapshotTradingCentralPresenter {
            return SnapshotTradingCentralPresenter(ServiceFactory.snapshotService,
                    security, AndroidNetworkStateProvider)
        }
    }


    private val requestCallback: RequestCallback<TechnicalAnalysisBM> = initCallBacks()

    private fun initCallBacks(): RequestCallback<TechnicalAnalysisBM> {
        return object : RequestCallback<TechnicalAnalysisBM> {
            override fun onError(ex: MarketDataServiceException?) {
                // A null exception is replaced with a generic one, so the view's onError always
                // receives a non-null exception.
                view?.onError(ex ?: MarketDataServiceException("Unknown error has occurred.")) }

            override fun onDataChanged(response: TechnicalAnalysisBM?) {
                // With a response but no view, the inner let yields null and the elvis branch runs
                // as well. That branch also goes through the null view, so nothing happens.
                response?.let { data ->
                    view?.let { onResponseReceived(data) } }
                    ?: view?.onNoDataAvailable() } }
    }

    private fun onResponseReceived(response: TechnicalAnalysisBM) {
        // A fresh mapper is built for each response.
        val vm = TradingCentralVMMapper().transform(response)
        view?.onTradingCentralDetailsLoaded(vm)
    }


    private fun startTradingCentralTask() { tradingCentralTask?.start() }

    private fun stopTradingCentralTask() { tradingCentralTask?.stop() }


    override fun onViewDestroyed() {
        // The task is not stopped; with view null, its deliveries are dropped before mapping.
        view = null }

    override fun onViewHidden() {
        super.onViewHidden()
        stopTradingCentralTask() }

    override fun onViewVisible() {
        super.onViewVisible()
        startTradingCentralTask() }


    fun requestTradingCentralData() {
        if (!networkStateProvider.networkAvailable) {
            // Without network, the current task is neither stopped nor replaced.
            view?.onNoNetworkAvailable()
            return }
        // The new task is not started here and the previous one is stopped; starting happens
        // in onViewVisible.
        stopTradingCentralTask()
        tradingCentralTask = service.getTechnicalAnalysisInfo(security.isin, requestCallback) }


    override fun onTakeView(view: SnapshotTradingCentralView) { this.view = view } }
