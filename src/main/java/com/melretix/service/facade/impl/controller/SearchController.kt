/*
 * Handles instant search, search suggestions and the list of last visited instruments on top of
 * MarketDataControllerBase. Each query method maps its business request, calls getMarketData and
 * wraps the caller's callback in one that converts the returned Cursor with the matching response
 * mapper. sendSearchRequest instead posts an update message through sendRequestMessage and reports
 * only success or failure. All mappers have default instances, so only baseController must be
 * supplied. Exceptions thrown while mapping a Cursor are not caught inside the callbacks.
 */
package com.melretix.service.facade.impl.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.search.InstantSearchRequestMapper
import com.melretix.service.mapper.request.search.InstantSearchUpdateRequestMapper
import com.melretix.service.mapper.request.search.SearchSuggestionsRequestMapper
import com.melretix.service.mapper.response.search.InstantSearchResponseMapper
import com.melretix.service.mapper.response.search.LastVisitedResponseMapper
import com.melretix.service.mapper.response.search.SearchSuggestionsResponseMapper
import com.melretix.service.model.business.request.search.InstantSearchModel
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.business.response.LastVisitedBM
import com.melretix.service.model.business.response.SearchSuggestion

import java.util.HashMap

class SearchController(
    private val baseController: MarketDataControllerBase,
    private val instrumentResponseMapper: InstantSearchResponseMapper = InstantSearchResponseMapper(),
    private val instantSearchRequestMapper: InstantSearchRequestMapper = InstantSearchRequestMapper(),
    private val searchSuggestionsRequestMapper: SearchSuggestionsRequestMapper = SearchSuggestionsRequestMapper(),
    private val searchSuggestionsResponseMapper: SearchSuggestionsResponseMapper = SearchSuggestionsResponseMapper(),
    private val instantSearchUpdateRequestMapper: InstantSearchUpdateRequestMapper = InstantSearchUpdateRequestMapper(),
    private val lastVisitedResponseMapper: LastVisitedResponseMapper = LastVisitedResponseMapper()
) {

    /**
     * This function will trigger request for search api
     *
     * @param searchRequestBm [SearchRequestBm] This is a request model for getting search data
     *
     * @param requestCallback An onError will be called in case of error of type
     * [MarketDataServiceException] and an onDataChanged with a [List] of [SecurityInformation] of search result
     *
     * @return the [Task] of the request
     */
    fun getInstantSearchData(
        searchRequestBm: SearchRequestBm,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task {
        // The mapper builds the service request; any exception it throws leaves this method
        // directly, before a Task exists.
        val request = instantSearchRequestMapper.transform(searchRequestBm)

        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            // There is no try/catch around the mapper, so a failure while reading the Cursor
            // propagates out of onDataChanged to the code that delivered it, and requestCallback's
            // onError is not called.
            override fun onDataChanged(response: Cursor) {
                val data = instrumentResponseMapper.transform(response)

                requestCallback.onDataChanged(data)
            }
        }

        return baseController.getMarketData(request, callback, true, true)
    }

    fun getLastVisitedInstruments(
        requestCallback: RequestCallback<List<LastVisitedBM>>,
        params: HashMap<String, String> = HashMap()
    ): Task {
        // Raw SQL query against the LastVisited table, returning rows in ascending id order. The
        // selected columns are the only ones LastVisitedResponseMapper gets to read.
        val request = "SELECT id, isin, shortname, namesecuritytype, idsecuritytype FROM LastVisited ORDER BY id ASC"

        // Uses the getMarketData overload that also takes params. By default an empty map is
        // passed, and a fresh one is created on each call because Kotlin evaluates default
        // arguments per call.
        return baseController.getMarketData(request, params, object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                // The caller is notified first, and only then is the error logged.
                requestCallback.onError(exception)

                LogProvider.logger.e(TAG, "onError getLastVisitedInstruments", exception)
            }

            override fun onDataChanged(response: Cursor) {
                val data = lastVisitedResponseMapper.transform(response)

                requestCallback.onDataChanged(data)
            }

        }, false, true)
    }
    /**
     * This function will trigger request for search suggestions api
     *
     * @param requestBm [SearchRequestBm] This is a request model for getting search  suggestions data
     * @param requestCallback An onError will be called in case of error of type
     * [MarketDataServiceException] and an onDataChanged with a [List] of [SearchSuggestion] of search suggestion result
     *
     * @return the [Task] of the request
     */
    fun getSearchSuggestions(
        requestBm: SearchRequestBm, requestCallback: RequestCallback<List<SearchSuggestion>>
    ): Task {
        // Same pattern as getInstantSearchData, with the suggestions mappers and the same true,
        // true flags.
        val request = searchSuggestionsRequestMapper.transform(requestBm)

        val callback = object : RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                val list = searchSuggestionsResponseMapper.transform(response)

                requestCallback.onDataChanged(list)
            }
        }

        return baseController.getMarketData(request, callback, true, true)
    }

    fun sendSearchRequest(securityInformation: SecurityInformation, responseCallback: RequestCallback<Boolean>) {
        try {
            // The update is built from the chosen SecurityInformation. A null result means nothing
            // is sent and responseCallback never fires.
            val request: InstantSearchModel? = instantSearchUpdateRequestMapper.transform(securityInformation)

            if (request != null) {
                // Sent as message updateIS. The InstantSearchModel that comes back is not
                // inspected; only its arrival is reported, as true.
                baseController.sendRequestMessage("updateIS",
                    request,
                    InstantSearchModel::class.java,
                    object : RequestCallback<InstantSearchModel> {
                        override fun onError(errorResponse: MarketDataServiceException) {
                            responseCallback.onError(errorResponse)
                        }

                        override fun onDataChanged(instantSearchModel: InstantSearchModel) {
                            responseCallback.onDataChanged(true)
                        }
                    })
            }
        } catch (e: Exception) {
            // Catches synchronous failures of the mapper or of sendRequestMessage and reports them
            // wrapped in a MarketDataServiceException.
            responseCallback.onError(MarketDataServiceException(e))
        }
    }

    companion object {
        /**
         * Fully qualified class name, e.g.
         * com.melretix.service.facade.impl.controller.SearchController, used as the log tag.
         */
        val TAG = SearchController::class.java.name
    }
}
