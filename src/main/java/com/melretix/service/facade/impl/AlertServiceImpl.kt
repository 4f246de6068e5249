/*
 * Forwards every alert operation (notification enable and disable, alert header, history, list,
 * summary and alert management) straight to the injected AlertController, adding no logic of its
 * own. The read methods hand back the controller's Task. The notification and manage calls return
 * nothing and report only through their callbacks. Each argument is passed through unchanged.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.AlertServiceProvider
import com.melretix.service.facade.impl.controller.AlertController
import com.melretix.service.model.business.request.SecurityInfoRequestBm
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM
import com.melretix.service.model.business.request.alert.AlertSummaryRequest
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM
import com.melretix.service.model.business.response.alert.AlertListResponseBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM
import com.melretix.service.model.service.request.MarketDataRequest
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse

/**
 * The controller is the only collaborator and the class keeps no other state, so every behaviour
 * seen by callers comes from AlertController.
 */
class AlertServiceImpl(private val alertController: AlertController) : AlertServiceProvider {

    /**
     * Enable and disable share the same shape: a token plus a callback typed to
     * DeviceRegisterResponse. Neither returns a Task, so this facade gives no handle on the
     * request.
     */
    override fun disableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>) {
        alertController.disableNotification(token, statusCallback)
    }

    override fun enableNotification(token: String, statusCallback: RequestCallback<DeviceRegisterResponse>) {
        alertController.enableNotification(token, statusCallback)
    }

    /**
     * Header details are keyed by a SecurityInfoRequestBm. History and list below both take a
     * MarketDataRequest and deliver a List of AlertListResponseBM.
     */
    override fun getAlertHeaderDetails(
        requestBm: SecurityInfoRequestBm,
        requestCallback: RequestCallback<AlertHeaderResponseBM>
    ): Task {
        return alertController.getAlertHeaderDetails(requestBm, requestCallback)
    }

    override fun getAlertHistory(
        request: MarketDataRequest,
        requestCallback: RequestCallback<List<AlertListResponseBM>>
    ): Task {
        return alertController.getAlertHistory(request, requestCallback)
    }

    override fun getAlertList(
        request: MarketDataRequest,
        requestCallback: RequestCallback<List<AlertListResponseBM>>
    ): Task {
        return alertController.getAlertList(request, requestCallback)
    }

    /**
     * There are two getAlertSummary overloads: this one takes no request, and the one further down
     * takes a nullable AlertSummaryRequest. Each calls the controller overload with the same
     * parameters.
     */
    override fun getAlertSummary(requestCallback: RequestCallback<AlertSummaryResponseBM>): Task {
        return alertController.getAlertSummary(requestCallback)

    }


    override fun manageAlert(alertManagerRequestBM: AlertManagerRequestBM, responseCallback: RequestCallback<AlertManagerResponseBM>) {
        alertController.manageAlert(alertManagerRequestBM, responseCallback)
    }

    /**
     * A null request is passed on as is, so how null is handled is decided by the controller.
     */
    override fun getAlertSummary(request: AlertSummaryRequest?, requestCallback: RequestCallback<AlertSummaryResponseBM>): Task {
        return alertController.getAlertSummary(request, requestCallback)
    }
}
