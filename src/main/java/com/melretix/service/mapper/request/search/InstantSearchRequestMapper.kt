package com.melretix.service.mapper.request.search

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

/**
 * Builds the instant search query for one search text, with results kept in id order so repeated
 * requests return entries in the same sequence.
 */
open class InstantSearchRequestMapper : Transform<SearchRequestBm, MarketDataRequest> {

    /***
     ** returns a hash map of instant search request parameters
     * @param requestBm SearchRequestBm
     * @return hashMap representing the named parameters of the instant search query
     */
    private fun getObjectHashMap(requestBm: SearchRequestBm): HashMap<String, String?> {
        val objectHashMap = HashMap<String, String?>()
        // The key must match the ":reqparam" placeholder in the query, otherwise the parameter is
        // not bound.
        objectHashMap["reqparam"] = requestBm.searchText
        return objectHashMap
    }

    override fun transform(requestBm: SearchRequestBm): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        val objectHashMap = getObjectHashMap(requestBm)
        val query = "SELECT * FROM InstantSearch where reqparam =:reqparam ORDER BY id ASC"
        marketDataRequest.setQuery(query)
        marketDataRequest.setNamedParameter(objectHashMap)
        return marketDataRequest
    }
}
