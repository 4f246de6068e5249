/*
 * Requests security information for a notation through SnapshotServiceProvider, maps it to a
 * SecurityInformationVM and shows it in a SnapshotOrderInfoView, or reports an error to the view.
 * One callback, built at construction, is shared by each task that requestSecurityInfo creates.
 * securityInfoTask holds the latest task, which onViewHidden stops and onViewVisible starts again.
 * requestSecurityInfo only creates the task, so a caller must start it, as loadSecurityInfo does.
 * bindOrderInfoData shows an already mapped value without any request.
 */
package com.melretix.cbmd.snapshot.presenter.overview

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SecurityInformationVMMapper
import com.melretix.cbmd.snapshot.view.overview.SnapshotOrderInfoView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.ServiceParams

class SnapshotOrderInfoPresenter(private val serviceProvider: SnapshotServiceProvider) : Presenter<SnapshotOrderInfoView> {

    /**
     * Log tag for this presenter's error messages.
     */
    private val TAG = SnapshotOrderInfoPresenter::class.java.simpleName
    private var snapshotOrderInfoView: SnapshotOrderInfoView? = null
    private var securityInfoTask: Task? = null // Live task for security info call
    private val securityInfoRequestCallback: RequestCallback<SecurityInformation> = initCallBack()

    companion object {

        fun getDefault(): SnapshotOrderInfoPresenter {
            return SnapshotOrderInfoPresenter(ServiceFactory.snapshotService)
        }
    }

    /**
     * Creates a new mapper for each response.
     */
    private fun getSecurityInformationVM(response: SecurityInformation): SecurityInformationVM  {
        val securityInformationVM = SecurityInformationVMMapper().transform(response)
        return securityInformationVM
    }

    private fun initCallBack(): RequestCallback<SecurityInformation> {
        return object: RequestCallback<SecurityInformation> {

            /**
             * The view hears of the failure before logging. The log text appends
             * exception.exception, so a missing inner exception prints "null", while a null outer
             * exception takes the shorter message.
             */
            override fun onError(exception: MarketDataServiceException?) {
                onSecurityInfoFailed(exception)
                exception?.let {
                    LogProvider.logger.e(TAG, "Security Info Service Failed! : " + exception.exception?.toString())
                } ?: run {
                    LogProvider.logger.e(TAG, "Security Info Service Failed!")
                }
            }

            override fun onDataChanged(response: SecurityInformation?) {
                onSecurityInfoResponseReceived(response)
            }

        }
    }

    /**
     * A null response is treated like a failure and sends onSnapshotOrderInfoError.
     */
    private fun onSecurityInfoResponseReceived(response: SecurityInformation?) {
        response?.let {
            val securityInfo = getSecurityInformationVM(it)
            snapshotOrderInfoView?.onSnapshotOrderInfoAvailable(securityInfo)
        } ?: run {
            snapshotOrderInfoView?.onSnapshotOrderInfoError()
        }
    }

    private fun onSecurityInfoFailed(marketDataServiceException: MarketDataServiceException?) {
        snapshotOrderInfoView?.onSnapshotOrderInfoError()
    }

    /**
     * requestSecurityInfo replaces securityInfoTask, so the start that follows acts on the new
     * task and not the stopped old one.
     */
    fun loadSecurityInfo(idNotation: String) {
        stopSecurityInfoTask()
        requestSecurityInfo(idNotation, ServiceParams.SecurityCodeType.ID_NOTATION)
        startSecurityInfoTask()
    }

    fun requestSecurityInfo(securityCode: String, securityCodeType: ServiceParams.SecurityCodeType) {
        // Stops the current task before the reference is replaced, so the old one does not keep
        // delivering to the shared callback.
        stopSecurityInfoTask()
        securityInfoTask = serviceProvider.getSecurityInfo(securityCode, securityCodeType, securityInfoRequestCallback)
    }

    private fun startSecurityInfoTask() {
        securityInfoTask?.start()
    }

    private fun stopSecurityInfoTask() {
        securityInfoTask?.stop()
    }

    fun navigateToSnapshotDetails() {
        // The argument is fixed and nothing here varies it.
        snapshotOrderInfoView?.onNavigateToSnapshotDetails(1)
    }

    fun bindError() {
        snapshotOrderInfoView?.onSnapshotOrderInfoError()
    }

    /**
     * Shows data supplied by the caller without any service call; null gives the error state.
     */
    fun bindOrderInfoData(securityInformation: SecurityInformationVM?) {
        securityInformation?.let {
            snapshotOrderInfoView?.onSnapshotOrderInfoAvailable(it)
        } ?: run {
            snapshotOrderInfoView?.onSnapshotOrderInfoError()
        }
    }

    // Call when View will be destroyed
    override fun onViewDestroyed() {
        this.snapshotOrderInfoView = null
    }

    // Call when View will be hidden
    override fun onViewHidden() {
        super.onViewHidden()
        stopSecurityInfoTask()
    }

    // Call when View will be visible
    override fun onViewVisible() {
        super.onViewVisible()
        // Starts whatever task is stored, with no network check here; if no request has been made
        // yet, the field is null and nothing happens.
        startSecurityInfoTask()
    }

    override fun onTakeView(view: SnapshotOrderInfoView) {
        this.snapshotOrderInfoView = view
    }
}
