/*
 * Loads company figures for a fixed security's notation ID and shows them, mapped by
 * CompanyFiguresVMMapper, on the attached view. getData stops any running load, checks the
 * network, then creates and starts a task with a new callback. A null or empty list, or a null
 * exception, becomes a MarketDataServiceException passed to the view. Visibility changes only call
 * the Presenter defaults, so a load runs until stopDataLoad or onViewDestroyed stops it.
 */
package com.melretix.cbmd.snapshot.presenter.details

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.mapper.CompanyFiguresVMMapper
import com.melretix.cbmd.snapshot.view.details.SnapshotCompanyFiguresView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotCompanyFiguresPresenter(private val service: SnapshotServiceProvider,private val security: Security,
                                      private val networkStateProvider: NetworkStateProvider) : Presenter<SnapshotCompanyFiguresView> {


    private var view: SnapshotCompanyFiguresView? = null
    private var activeTask: Task? = null


    /**
     * A new callback is built for each getData call. It reads view when invoked, so results
     * arriving after onViewDestroyed are dropped.
     */
    private fun getCallback() = object : RequestCallback<List<CompanyFiguresBM>> {

        override fun onError(exception: MarketDataServiceException?) {

            view?.onError(exception ?: MarketDataServiceException("Unknown error has occurred."))
        }

        override fun onDataChanged(response: List<CompanyFiguresBM>?) {
            // For example, an empty list gives the view a "No data received." error instead of an
            // empty model.
            if(response !=null && response.isNotEmpty()) {
                val vm = CompanyFiguresVMMapper.transform(response)
                view?.onDataAvailable(vm)
            }else{
                view?.onError(MarketDataServiceException("No data received."))
            }
        }
    }

    fun getData(){
        // Stopping first means a repeated call does not leave the earlier task running. With no
        // network, activeTask stays null after this.
        stopDataLoad()
        if(!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }
        activeTask = service.getCompanyFigures(security.idNotation, getCallback())
        activeTask?.start()
    }

    override fun onViewDestroyed() {
        // The task is stopped before the view is cleared. activeTask keeps its reference, so a
        // later getData stops it again before replacing it.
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
     * Public so the view can cancel a load. Clearing the reference makes later stop calls skip
     * this task.
     */
    fun stopDataLoad() {
        activeTask?.stop()
        activeTask = null
    }

    override fun onTakeView(view: SnapshotCompanyFiguresView) {
        this.view = view
    }

    companion object {
        @JvmStatic
        fun getDefault(security: Security): SnapshotCompanyFiguresPresenter {
            return SnapshotCompanyFiguresPresenter(ServiceFactory.snapshotService, security, AndroidNetworkStateProvider)
        }
    }

}
