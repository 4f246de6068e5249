/*
 * Builds a MarketSelection query ordered by priority, and chooses whether its single named
 * parameter, securitycode, is compared with the isin column or the idinstrument column.
 */
package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.MarketSelectionRequestBm
import com.melretix.service.model.service.request.MarketDataRequest
import com.melretix.service.utils.Utils

import java.util.HashMap

class MarketSelectionRequestMapper : Transform<MarketSelectionRequestBm, MarketDataRequest> {

    override fun transform(marketSelectionRequestBm: MarketSelectionRequestBm): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        var query: String
        val isin = marketSelectionRequestBm.isin
        // This is a var because the else branch overwrites it with the isin, so after the if it
        // holds the value that the chosen query compares.
        var ide = marketSelectionRequestBm.idinstrument

        // the instrument id is only used when no valid isin is given
        if (!Utils.isValidValue(isin) && Utils.isValidValue(ide)) {
            query = "SELECT * FROM MarketSelection WHERE idinstrument=:securitycode ORDER BY PRIORITY ASC"
        } else {
            query = "SELECT * FROM MarketSelection WHERE isin=:securitycode ORDER BY PRIORITY ASC"
            // This branch runs when the isin is valid, or when neither value is valid, and in both
            // cases the isin is bound, whatever its value.
            ide = isin
        }

        val objectHashMap = HashMap<String, String?>().apply {
            this["securitycode"] = ide
        }

        marketDataRequest.setQuery(query)
        marketDataRequest.setNamedParameter(objectHashMap)
        return marketDataRequest
    }
}
