/*
 * Declares search operations: instant search results, search suggestions, the list of last-visited
 * instruments, and sending a chosen security back as a search request. The first three return a
 * Task and deliver lists through the callback. sendSearchRequest returns nothing and reports only
 * a Boolean.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.business.response.LastVisitedBM
import com.melretix.service.model.business.response.SearchSuggestion

interface SearchServiceProvider {
    /**
     * Entrypoint for the instant search request
     * @param callback request callback to provide the response of the instant search
     */

    fun getInstantSearchData(
        searchRequestBm: SearchRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task

    /**
     * Takes the same SearchRequestBm as getInstantSearchData, but the callback receives
     * SearchSuggestion entries instead of full SecurityInformation.
     */
    fun getSearchSuggestions(
        searchRequestBm: SearchRequestBm,
        callback: RequestCallback<List<SearchSuggestion>>
    ): Task

    /**
     * Takes no query input; only the callback decides where the list lands.
     */
    fun getLastVisitedInstruments(callback: RequestCallback<List<LastVisitedBM>>): Task

    /**
     * The only method here without a returned Task, so the caller's sole result is the Boolean
     * passed to the callback.
     */
    fun sendSearchRequest(securityInformation: SecurityInformation, callback: RequestCallback<Boolean>)

}
