/*
 * Turns an alert request into a query on AlertSecurityMarketSelection filtered by isin and
 * security type, with both values passed as named parameters.
 */
package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.alert.AlertSecurityMarketSelectionRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

class AlertSecurityMarketSelectionRequestMapper : Transform<AlertSecurityMarketSelectionRequestBm, MarketDataRequest> {
    override fun transform(requestBm: AlertSecurityMarketSelectionRequestBm): MarketDataRequest {
        val requestData = MarketDataRequest()
        val query = "SELECT * FROM AlertSecurityMarketSelection WHERE isin=:isin and idsecuritytype=:idsecuritytype"
        requestData.setQuery(query)
        val namedParameter = HashMap<String, String?>().apply {
            this["isin"] = requestBm.isin
            // The security type is bound as its string form, under the key that matches the
            // :idsecuritytype placeholder in the query.
            this["idsecuritytype"] = requestBm.securityType.toString()
        }
        requestData.setNamedParameter(namedParameter)
        return requestData
    }
}
