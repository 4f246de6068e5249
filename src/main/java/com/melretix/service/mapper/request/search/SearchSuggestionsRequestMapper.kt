/*
 * Builds a market data request for search suggestions, in which transform pairs a fixed query with
 * a map of named parameters taken from the search request.
 */
package com.melretix.service.mapper.request.search

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

open class SearchSuggestionsRequestMapper : Transform<SearchRequestBm, MarketDataRequest> {

    /***
     ** returns a hash map of search suggestions request parameters
     * @param searchRequestBm SearchRequestBm
     * @return hashMap representing the named parameters of the search suggestions query
     */
    private fun getObjectHashMap(searchRequestBm: SearchRequestBm): HashMap<String, String?> {
        val objectHashMap = HashMap<String, String?>()
        objectHashMap["reqparam"] = searchRequestBm.searchText
        // The four keys match the four :name placeholders in the query built in transform, so
        // renaming a key or a placeholder means renaming the other too.
        objectHashMap["searchtype"] = searchRequestBm.searchType.toString()
        objectHashMap["instrumenttype"] = searchRequestBm.instrumentType.toString()
        objectHashMap["offsetvalue"] = searchRequestBm.offsetValue.toString()
        return objectHashMap
    }

    override fun transform(searchRequestBm: SearchRequestBm): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        val objectHashMap = getObjectHashMap(searchRequestBm)
        // Rows come back ordered by id ascending, and offsetvalue is compared for equality like
        // the other columns rather than being used as a row offset.
        val query = "SELECT * from SearchSuggestions where reqparam =:reqparam and searchtype =:searchtype and instrumenttype =:instrumenttype and offsetvalue =:offsetvalue ORDER BY id ASC"
        marketDataRequest.setQuery(query)
        marketDataRequest.setNamedParameter(objectHashMap)
        return marketDataRequest
    }
}
