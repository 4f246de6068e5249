/*
 * Fetches security information for a code of a given type and passes it, mapped by
 * SecurityInformationVMMapper, to a SnapshotView at most once per request. requestSecurityInfo
 * only builds the task and resets the delivered flag. The task is started when the view becomes
 * visible and stopped when it is hidden. The shared callback sends data to
 * onSecurityInfoResponseReceived, which uses responseSentToView to drop repeats, and sends errors
 * to onSecurityInfoFailed.
 */
package com.melretix.cbmd.snapshot.presenter

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SecurityInformationVMMapper
import com.melretix.cbmd.snapshot.view.SnapshotView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.ServiceParams

class SnapshotPresenter(private val serviceProvider: SnapshotServiceProvider) :
        Presenter<SnapshotView> {
    private val TAG: String = SnapshotPresenter::class.java.simpleName
    private var snapshotView: SnapshotView? = null
    private var securityInfoTask: Task? = null
    private val securityInfoRequestCallback: RequestCallback<SecurityInformation> = initCallBack()
    /**
     * True once a non-null response has reached the view for the current request.
     * requestSecurityInfo resets it, and while it is set any further data only stops the task.
     */
    private var responseSentToView = false

    private fun getSecurityInformationVM(response: SecurityInformation) =
            SecurityInformationVMMapper().transform(response)



    /**
     * The callback is created during construction and reads snapshotView and securityInfoTask when
     * it is called, so it always acts on the current ones.
     */
    private fun initCallBack() = object : RequestCallback<SecurityInformation> {
        override fun onError(exception: MarketDataServiceException?) {
            onSecurityInfoFailed(exception)
            // The view is notified before logging. A null exception gets the shorter message, and
            // an exception without an inner cause logs "null".
            if(exception != null){
                LogProvider.logger.e(TAG, "Security Info Service Failed! : ${exception.exception?.toString()}")
            }else {
                LogProvider.logger.e(TAG, "Security Info Service Failed!")
            }
        }
        override fun onDataChanged(response: SecurityInformation?) {
            onSecurityInfoResponseReceived(response)
        }
    }

    private fun onSecurityInfoResponseReceived(response: SecurityInformation?) {
        // For example, if a task emits twice, the first non-null response sets the flag, reaches
        // the view and stops the task. A second response that still arrives is dropped and only
        // stops the task again.
        if (responseSentToView) {
            stopSecurityInfoTask()
            return
        }
        if (response != null) {
            responseSentToView = true
            val vm = getSecurityInformationVM(response)
            snapshotView?.onSecurityInfoAvailable(vm)
            stopSecurityInfoTask()
        } else {
            snapshotView?.onSecurityInfoLoadingError()
        }
    }



    private fun stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask!!.stop()
        }
    }

    /**
     * Reports any failure to the view as a loading error. The exception itself is not passed on.
     */
    fun onSecurityInfoFailed(marketDataServiceException: MarketDataServiceException?) {
        snapshotView?.onSecurityInfoLoadingError()
    }

    override fun onViewDestroyed() {
        snapshotView = null
    }

    override fun onViewHidden() {
        super.onViewHidden()
        stopSecurityInfoTask()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        startSecurityInfoTask()
    }

    /**
     * Only builds the task and does not start it; it runs once onViewVisible or
     * startSecurityInfoTask is called. Resetting the flag first lets the new request's first
     * non-null response reach the view.
     */
    fun requestSecurityInfo(securityCode: String, securityCodeType: ServiceParams.SecurityCodeType) {
        responseSentToView =  false

        securityInfoTask = serviceProvider.getSecurityInfo(securityCode,
                securityCodeType, securityInfoRequestCallback)
    }

    /**
     * Internal, so code in the same module can start the current task without a visibility change.
     * It does nothing before any request.
     */
    internal fun startSecurityInfoTask() {
        if(securityInfoTask != null){
            securityInfoTask!!.start()
        }
    }

    override fun onTakeView(view: SnapshotView) {
        snapshotView = view
    }

    companion object {
        /**
         * Creates an default instance of the presenter.
         */
        @JvmStatic
        fun getDefault(): SnapshotPresenter {
            return SnapshotPresenter(ServiceFactory.snapshotService)
        }
    }

}
