/*
 * Builds the AlertSummary query for the market data service, choosing between an unfiltered query
 * and one filtered by security and market. The placeholder names in the filtered query match the
 * map keys, and MarketDataRequest carries the query and the named parameters together.
 */
package com.melretix.service.mapper.request.alert

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.alert.AlertSummaryRequest
import com.melretix.service.model.service.request.MarketDataRequest

/**
 * Mapper for AlertSummaryRequest -> MarketDataRequest
 */
open class AlertSummaryRequestMapper :
    Transform<AlertSummaryRequest?, MarketDataRequest?> {
    override fun transform(alertSummaryRequest: AlertSummaryRequest?): MarketDataRequest {
        val request: String
        val queryParams: HashMap<String, String?>?

        if (alertSummaryRequest == null) {
            //Overview without an argument will get called
            request = "SELECT * FROM AlertSummary"
            // With no filter the query has no placeholders, so a null map is passed rather than an
            // empty one.
            queryParams = null
        } else {
            //Overview with arguments (security) is being processed
            queryParams = HashMap()
            queryParams["securitycode"] = alertSummaryRequest.securityCode
            // The code type is passed in its string form, since the map holds only string values.
            queryParams["securitycodetype"] =
                alertSummaryRequest.securityCodeType.toString()
            queryParams["marketcode"] = alertSummaryRequest.marketCode
            request =
                "SELECT * FROM AlertSummary WHERE securitycode=:securitycode AND securitycodetype=:securitycodetype AND marketcode=:marketcode"
        }
        return MarketDataRequest(request, queryParams)
    }
}
