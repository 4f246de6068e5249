/*
 * Implements SearchServiceProvider by forwarding every call, with its arguments unchanged, to a
 * single SearchController. Instant search, suggestions and last-visited lookups return the
 * controller's Task, while sendSearchRequest returns nothing, so its outcome is known only through
 * the Boolean callback.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SearchServiceProvider
import com.melretix.service.facade.impl.controller.SearchController
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.business.response.LastVisitedBM
import com.melretix.service.model.business.response.SearchSuggestion

class SearchServiceImpl(private val searchController: SearchController) : SearchServiceProvider {

    override fun getInstantSearchData(
        searchRequestBm: SearchRequestBm,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task {
        return searchController.getInstantSearchData(searchRequestBm, requestCallback)
    }

    /**
     * Needs no request model; only the callback is passed on.
     */
    override fun getLastVisitedInstruments(requestCallback: RequestCallback<List<LastVisitedBM>>): Task {
        return searchController.getLastVisitedInstruments(requestCallback)
    }

    /**
     * Suggestions use the same SearchRequestBm as instant search but yield SearchSuggestion items
     * rather than SecurityInformation.
     */
    override fun getSearchSuggestions(
        searchRequestBm: SearchRequestBm,
        requestCallback: RequestCallback<List<SearchSuggestion>>
    ): Task {
        return searchController.getSearchSuggestions(searchRequestBm, requestCallback)
    }

    override fun sendSearchRequest(
        securityInformation: SecurityInformation,
        responseCallback: RequestCallback<Boolean>
    ) {
        searchController.sendSearchRequest(securityInformation, responseCallback)
    }
}
