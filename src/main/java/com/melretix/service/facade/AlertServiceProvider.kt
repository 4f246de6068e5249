/*
 * Declares alert operations against the market-data service: managing an alert, listing current
 * and historical alerts, fetching a summary or a security's alert header, and registering or
 * removing a device token for notifications. Each result arrives asynchronously through a
 * RequestCallback typed to its response model. The query methods also return a Task. manageAlert
 * and the two notification methods return nothing, so their callers get no handle back and see the
 * outcome only in the callback.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.request.SecurityInfoRequestBm
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM
import com.melretix.service.model.business.request.alert.AlertSummaryRequest
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM
import com.melretix.service.model.business.response.alert.AlertListResponseBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM
import com.melretix.service.model.service.request.MarketDataRequest
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse

interface AlertServiceProvider {
    fun manageAlert(alertManagerRequestBM: AlertManagerRequestBM, responseCallback: RequestCallback<AlertManagerResponseBM>)
    fun getAlertList(request: MarketDataRequest, requestCallback: RequestCallback<List<AlertListResponseBM>>): Task
    fun getAlertHistory(request: MarketDataRequest, requestCallback: RequestCallback<List<AlertListResponseBM>>): Task
    /**
     * The two getAlertSummary overloads differ only in the request: this one takes a nullable
     * AlertSummaryRequest, the next takes none at all.
     */
    fun getAlertSummary(request: AlertSummaryRequest?, requestCallback: RequestCallback<AlertSummaryResponseBM>): Task
    fun getAlertSummary(requestCallback: RequestCallback<AlertSummaryResponseBM>): Task
    fun getAlertHeaderDetails(requestBm: SecurityInfoRequestBm,
                              requestCallback: RequestCallback<AlertHeaderResponseBM>): Task

    /**
     * Shares the DeviceRegisterResponse callback type with disableNotification, so one callback
     * implementation can serve both calls.
     */
    fun enableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>)

    fun disableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>)

}
