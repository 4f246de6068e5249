/*
 * Drives the snapshot header by requesting security information for a notation through the
 * snapshot service. A successful response is mapped to a view model and shown, while a failure or
 * empty data shows an error. The returned task is kept so it can be started and stopped when the
 * view becomes visible or hidden, when a new notation is loaded, and when pushed price details
 * arrive. The last view model and the selected graph type are held together, so the date line can
 * switch between date-and-time and date-only without a new request, and view calls are skipped
 * while no view is attached.
 */
package com.melretix.cbmd.snapshot.presenter

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.mapper.SecurityInformationVMMapper
import com.melretix.cbmd.snapshot.view.SnapshotHeaderView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.ServiceParams

class SnapshotHeaderPresenter(private val serviceProvider: SnapshotServiceProvider) :
    Presenter<SnapshotHeaderView> {

    private val TAG = SnapshotHeaderPresenter::class.java.simpleName

    private var snapshotHeaderView: SnapshotHeaderView? = null
    private var securityInformation: SecurityInformationVM? = null
    private var securityInfoTask: Task? = null
    private var graphType: GraphType = GraphType.INTRADAY

    /**
     * Built once per presenter and reused by every request, so each task reports back into the
     * same handlers.
     */
    private val securityInfoRequestCallback: RequestCallback<SecurityInformation> =
        initCallBack()

    private fun getSecurityInformationVM(securityInformation: SecurityInformation) =
        SecurityInformationVMMapper().transform(securityInformation)

    private fun initCallBack(): RequestCallback<SecurityInformation> =
        object : RequestCallback<SecurityInformation> {

            // Shows the header error before logging. The log includes the wrapped cause's text
            // when an exception is given, and that text prints as null if the cause is absent.
            override fun onError(ex: MarketDataServiceException?) {
                onSecurityInfoFailed(ex)
                if (ex != null) LogProvider.logger.e(
                    TAG,
                    "Security Info Service Failed! : ${ex.exception?.toString()}"
                )
                else LogProvider.logger
                    .e(TAG, "Security Info Service Failed!")
            }

            override fun onDataChanged(t: SecurityInformation?) {
                onSecurityInfoResponseReceived(t)
            }

        }

    private fun onSecurityInfoFailed(ex: MarketDataServiceException?) = bindError()

    private fun onSecurityInfoResponseReceived(securityInformation: SecurityInformation?) {
        if (securityInformation != null) {
            val securityInformationVM = getSecurityInformationVM(securityInformation)
            bindHeaderData(securityInformationVM)
        } else {
            bindError()
        }
    }

    /**
     * Safe calls make start and stop no-ops until the first request has created a task.
     */
    private fun startSecurityInfoTask() = securityInfoTask?.start()

    private fun stopSecurityInfoTask() = securityInfoTask?.stop()

    fun bindError() {
        snapshotHeaderView?.onShowHeaderErrorMessage()
    }

    fun bindHeaderData(securityInformation: SecurityInformationVM?) {
        if (null != securityInformation) {
            // Cached so updateDateTimeValue can later switch the date shown without refetching.
            this.securityInformation = securityInformation
            snapshotHeaderView?.onHideHeaderProgressBar()
            snapshotHeaderView?.onShowHeaderData(securityInformation)
            // Reapplies the last selected graph type, so a refresh keeps the date format that was
            // chosen.
            updateDateTimeValue(graphType)
        } else {
            bindError()
        }
    }

    fun loadSecurityInfo(idNotation: String) {
        // The stop must come before the request, because the request replaces securityInfoTask and
        // the old task could no longer be stopped afterwards.
        stopSecurityInfoTask()
        requestSecurityInfo(
            idNotation,
            ServiceParams.SecurityCodeType.ID_NOTATION
        )
        startSecurityInfoTask()
    }

    override fun onViewDestroyed() {
        // Resets to intraday, so a newly attached view starts with date-and-time.
        graphType = GraphType.INTRADAY
        snapshotHeaderView = null
    }

    override fun onViewHidden() {
        super.onViewHidden()
        stopSecurityInfoTask()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        startSecurityInfoTask()
    }

    fun requestSecurityInfo(securityCode: String, securityCodeType: ServiceParams.SecurityCodeType) {
        requestSent()
        securityInfoTask = serviceProvider.getSecurityInfo(
            securityCode,
            securityCodeType,
            securityInfoRequestCallback
        )
    }

    fun requestSent() {
        snapshotHeaderView?.onShowHeaderProgressBar()
    }

    fun updateDateTimeValue(graphType: GraphType) {
        this.graphType = graphType
        // For example, INTRADAY shows perfDateAndTime and any other type shows perfDate. With
        // nothing cached yet, the view receives null.
        val enrichedDateTime = if (graphType == GraphType.INTRADAY) {
            securityInformation?.perfDateAndTime
        } else {
            securityInformation?.perfDate
        }
        snapshotHeaderView?.onUpdateDateHeader(
            enrichedDateTime,
            false,
            graphType
        )
    }

    fun updateHeaderDetails(
        price: String?,
        perfPercent: String,
        perfPrice: String,
        date: String
    ) {
        // A non-null price means details were supplied directly, so the service task is stopped
        // while they are shown. A null price restarts the task.
        if (null != price) {
            stopSecurityInfoTask()
            snapshotHeaderView?.onUpdateHeaderDetails(
                price,
                perfPercent,
                perfPrice,
                date
            )
        } else {
            startSecurityInfoTask()
        }
    }

    override fun onTakeView(view: SnapshotHeaderView) {
        this.snapshotHeaderView = view
    }

    companion object {
        fun getDefault(): SnapshotHeaderPresenter {
            // Wires the presenter to ServiceFactory's snapshot service.
            return SnapshotHeaderPresenter(ServiceFactory.snapshotService)
        }
    }
}
