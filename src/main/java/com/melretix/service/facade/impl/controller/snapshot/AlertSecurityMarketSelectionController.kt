/*
 * Requests the market selection for an alert security. The request model is mapped,
 * SnapshotControllerHelper pairs the callback with a response mapper, and both go to the base
 * controller, whose Task is returned.
 */
package com.melretix.service.facade.impl.controller.snapshot

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.snapshot.AlertSecurityMarketSelectionRequestMapper
import com.melretix.service.mapper.response.snapshot.AlertSecurityMarketSelectionResponseMapper
import com.melretix.service.model.business.request.alert.AlertSecurityMarketSelectionRequestBm
import com.melretix.service.model.business.response.MarketSelectionResponseBM

class AlertSecurityMarketSelectionController(private val baseController: MarketDataControllerBase,
) {
    val TAG = AlertSecurityMarketSelectionController::class.java.simpleName
    fun getAlertSecurityMarketSelection(request: AlertSecurityMarketSelectionRequestBm,
                                        callback: RequestCallback<List<MarketSelectionResponseBM>>): Task {
        val mappedRequest = AlertSecurityMarketSelectionRequestMapper().transform(request)
        // The helper combines the caller's non-null callback with
        // AlertSecurityMarketSelectionResponseMapper. Its result is the callback object handed to
        // the base controller.
        val mappedCallback = SnapshotControllerHelper.getCallback(callback, AlertSecurityMarketSelectionResponseMapper())
        return baseController.getMarketData(mappedRequest, mappedCallback, true, true)
    }
}
