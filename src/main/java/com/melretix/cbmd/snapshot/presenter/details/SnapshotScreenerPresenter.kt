/*
 * Loads screener data for a notation. A task from the snapshot service sends a SnapshotScreenerBM
 * to the shared callback, which maps it to a view model or reports no data. The task is created
 * without a network check, and the check is made only when starting. The visibility hooks do not
 * touch the task, so callers drive startScreenerTask and stopScreenerTask themselves.
 */
package com.melretix.cbmd.snapshot.presenter.details

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SnapshotScreenerVMMapper
import com.melretix.cbmd.snapshot.view.details.SnapshotScreenerView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotScreenerPresenter(val serviceProvider: SnapshotServiceProvider,
                                val networkStateProvider: NetworkStateProvider): Presenter<SnapshotScreenerView> {


    var view : SnapshotScreenerView? = null
    private var screenerTask: Task? = null

    companion object {
        @JvmStatic
        fun getDefault() : SnapshotScreenerPresenter {
            return SnapshotScreenerPresenter(ServiceFactory.snapshotService,
                    AndroidNetworkStateProvider)
        }
    }


    private val requestCallback: RequestCallback<SnapshotScreenerBM> = initCallBack()


    private fun initCallBack(): RequestCallback<SnapshotScreenerBM> {
        return object : RequestCallback<SnapshotScreenerBM> {
            override fun onError(ex: MarketDataServiceException?) {
                ex?.let { view?.onError(ex) } }
            override fun onDataChanged(response: SnapshotScreenerBM?) {
                // A null response is reported as no data here. A non-null one is mapped even when
                // no view is attached.
                response?.let { responseReceived(response) } ?: view?.onNoDataAvailable() } }
    }


    private fun responseReceived(response: SnapshotScreenerBM?) {
        response?.let {
            val uiModel = SnapshotScreenerVMMapper().transform(it)
            view?.onSnapshotScreenerAvailable(uiModel)
        } ?: view?.onNoDataAvailable()
    }


    fun createScreenerDetailsTask(idNotation: String) {
        // The old task reference is overwritten without being stopped; loadScreener stops it
        // first.
        screenerTask = serviceProvider.getScreener(idNotation, requestCallback) }


    fun loadScreener(idNotation: String) {
        stopScreenerTask()
        // The task exists from here on even without network; startScreenerTask then tells the view
        // instead of starting it.
        createScreenerDetailsTask(idNotation)
        startScreenerTask() }


    override fun onViewDestroyed() {
        // Only the view reference is dropped; the screener task keeps whatever running state it
        // had.
        view = null }

    override fun onViewHidden() {
        // Only the base behaviour runs; hiding the view does not stop the screener task.
        super.onViewHidden() }

    override fun onViewVisible() {
        super.onViewVisible() }


    fun startScreenerTask() {
        if (networkStateProvider.networkAvailable) {
                // With network but no task created yet, nothing starts and the view gets no
                // report.
                screenerTask?.start() }
        else { view?.onNoNetworkAvailable() } }


    fun stopScreenerTask() {
        screenerTask?.stop() }

    override fun onTakeView(view: SnapshotScreenerView) { this.view = view } }
