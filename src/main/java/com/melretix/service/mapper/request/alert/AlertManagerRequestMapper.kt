/*
 * Copies an alert business model field by field into a new AlertManagerRequest for the service
 * layer. A null input yields null rather than an empty request, so callers must handle a missing
 * result.
 */
package com.melretix.service.mapper.request.alert

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM
import com.melretix.service.model.service.request.alert.AlertManagerRequest

open class AlertManagerRequestMapper: Transform<AlertManagerRequestBM?, AlertManagerRequest?> {
    override fun transform(alertManagerRequestBM: AlertManagerRequestBM?): AlertManagerRequest? {
        // The let block runs only for a non-null model; otherwise the safe call short-circuits and
        // null is returned.
        return alertManagerRequestBM?.let { fromBm ->
            AlertManagerRequest().apply {
                // Most fields keep their name, but alertType lands in type and externalID lands in
                // externalId, so a rename on either side must be mirrored here.
                type = fromBm.alertType
                securityCodeType = fromBm.securityCodeType
                currency = fromBm.currency
                securityCode = fromBm.securityCode
                action = fromBm.action
                currentPrice = fromBm.currentPrice
                deviceType = fromBm.deviceType
                instrument = fromBm.instrument
                price = fromBm.price
                alertId = fromBm.alertId
                stockExchange = fromBm.stockExchange
                appId = fromBm.appId
                externalId = fromBm.externalID
                percentageChange = fromBm.percentageChange
            }
        }
    }
}
