/*
 * Loads security information for one notation ID and gives the attached view a model for its alert
 * and order buttons. requestSecurityInfo checks the network, asks SnapshotServiceProvider for a
 * Task bound to one shared callback, and starts it. The callback maps the response or forwards the
 * error, then stops the task, so a single result is delivered for each start. Hiding the view
 * stops the current task and showing it starts the same task again. The view is held only between
 * onTakeView and onViewDestroyed, so callbacks that arrive after that reach nothing.
 */
package com.melretix.cbmd.snapshot.presenter

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SnapshotAlertAndOrderButtonsVmMapper
import com.melretix.cbmd.snapshot.view.SnapshotOverviewView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.ServiceParams
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

/**
 * Dependencies are passed in so other providers can be supplied; default() wires in the shared
 * snapshot service and AndroidNetworkStateProvider.
 */
class SnapshotOverviewPresenter (
    val serviceProvider: SnapshotServiceProvider,
    val networkStateProvider: NetworkStateProvider
) : Presenter<SnapshotOverviewView> {

    private val TAG = SnapshotOverviewPresenter::class.java.simpleName
    private var view: SnapshotOverviewView? = null
    private var securityInfoTask: Task? = null

    override fun onViewDestroyed() {
        this.view = null
    }

    override fun onViewHidden() {
        super.onViewHidden()
        // Stop and start act on the same Task object, so becoming visible again restarts a task
        // that its callback had already stopped.
        securityInfoTask?.stop()

    }

    override fun onViewVisible() {
        super.onViewVisible()
        securityInfoTask?.start()
    }

    fun requestSecurityInfo(idNotation: String) {
        // Stops any earlier task before replacing its reference, so only the latest request's task
        // keeps running until its callback stops it. Without a network no task is created and the
        // earlier one is cleared, so a later onViewVisible cannot restart a previous notation's task.
        securityInfoTask?.stop()
        if(!networkStateProvider.networkAvailable) {
            securityInfoTask = null
            view?.onNoInternet()
            return
        }
        // The callback passed here is the presenter's single instance, not a new one for each
        // request.
        securityInfoTask = serviceProvider.getSecurityInfo(idNotation, ServiceParams.SecurityCodeType.ID_NOTATION, securityInfoRequestCallback)
        LogProvider.logger.d(TAG, "MDTaskHandler: snapshot overview")
        securityInfoTask?.start()
    }


    override fun onTakeView(view: SnapshotOverviewView) {
        this.view = view
    }

    /**
     * The callback is built once for each presenter and reads securityInfoTask when it is invoked.
     * It therefore stops whichever task is current at that moment, not necessarily the task that
     * produced the result.
     */
    private var securityInfoRequestCallback : RequestCallback<SecurityInformation> = getCallback()

    private fun getCallback():RequestCallback<SecurityInformation> {
        return object : RequestCallback<SecurityInformation> {

            override fun onError(exception: MarketDataServiceException?) {
                LogProvider.logger.e(TAG,"onError: ")
                view?.onError(exception)
                securityInfoTask?.stop()
            }

            override fun onDataChanged(response: SecurityInformation?) {
                // A new mapper is created for each response, and the response is passed on even
                // when it is null.
                val snapshotAlertAndOrderButtonsVm = SnapshotAlertAndOrderButtonsVmMapper().transform(response)

                view?.onDataAvailable(snapshotAlertAndOrderButtonsVm)
                securityInfoTask?.stop()
            }

        }
    }

    companion object {
        @JvmStatic
        fun default() = SnapshotOverviewPresenter(ServiceFactory.snapshotService, AndroidNetworkStateProvider)
    }
}
