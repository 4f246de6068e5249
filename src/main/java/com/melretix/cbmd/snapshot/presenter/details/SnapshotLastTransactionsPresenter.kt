/*
 * Loads the last transactions for a fixed security's notation ID and hands the list to the
 * attached view unchanged. getData stops any running load, checks the network, then creates and
 * starts a task with a new callback. A null or empty list, or a null exception, is reported to the
 * view as a MarketDataServiceException. Visibility changes only call the Presenter defaults, so a
 * load runs until stopDataLoad or onViewDestroyed stops it.
 */
package com.melretix.cbmd.snapshot.presenter.details

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.view.details.SnapshotLastTransactionsView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.snapshot.LastTransactionBm
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotLastTransactionsPresenter(private val service: SnapshotServiceProvider, private val security: Security,
                                        private val networkStateProvider: NetworkStateProvider) : Presenter<SnapshotLastTransactionsView> {

    private var view: SnapshotLastTransactionsView? = null
    private var activeTask: Task? = null

    /**
     * A callback is built for each getData call and reads view when invoked, so results that come
     * after onViewDestroyed reach nothing.
     */
    private fun getCallback() = object : RequestCallback<List<LastTransactionBm>> {

        override fun onError(exception: MarketDataServiceException?) {
            view?.onError(exception ?: MarketDataServiceException("Unknown error has occurred."))
        }

        override fun onDataChanged(response: List<LastTransactionBm>?) {
            // Only a non-empty list is shown. For example, a null or zero-length response reaches
            // the view as a "No data received." error.
            if(response !=null && response.isNotEmpty()) {
                view?.onDataAvailable(response)
            }else{
                view?.onError(MarketDataServiceException("No data received."))
            }
        }
    }

    fun getData(){
        // Stopping the earlier task first keeps repeated calls from leaving it running. When
        // offline, activeTask stays null and the view is told there is no internet.
        stopDataLoad()
        if(!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }
        activeTask = service.getLastTransaction(security.idNotation, getCallback())
        activeTask?.start()
    }

    override fun onViewDestroyed() {
        // The task is stopped before the view is dropped, but the reference is kept until the next
        // stopDataLoad.
        activeTask?.stop()
        view = null
    }

    override fun onViewHidden() {
        super.onViewHidden()
    }

    override fun onViewVisible() {
        super.onViewVisible()
    }

    /**
     * Public so the view can cancel a load. Clearing the reference makes later stops and getData
     * calls skip this task.
     */
    fun stopDataLoad() {
        activeTask?.stop()
        activeTask = null
    }

    override fun onTakeView(view: SnapshotLastTransactionsView) {
        this.view = view
    }

    companion object {

        @JvmStatic
        fun getDefault(security: Security): SnapshotLastTransactionsPresenter {
            return SnapshotLastTransactionsPresenter(ServiceFactory.snapshotService, security, AndroidNetworkStateProvider)
        }
    }
}
