package com.melretix.service.model.business.request.alert

/**
 * Request BM entity for AlertSummary
 *
 */
class AlertSummaryRequest {
    var marketCode: String? = null
    var securityCode: String? = null
    /**
     * Defaults to 0 until the caller sets it.
     */
    var securityCodeType:Int = 0
}
