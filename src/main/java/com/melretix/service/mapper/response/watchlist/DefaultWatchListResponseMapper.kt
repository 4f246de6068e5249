/*
 * Wraps the default watchlist id from a service response in a DefaultWatchListResponseBM, and
 * returns null when the response itself is null.
 */
package com.melretix.service.mapper.response.watchlist

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM
import com.melretix.service.model.service.response.watchlist.DefaultWatchListResponse

open class DefaultWatchListResponseMapper : Transform<DefaultWatchListResponse?, DefaultWatchListResponseBM?> {
    override fun transform(defaultWatchListResponse: DefaultWatchListResponse?): DefaultWatchListResponseBM? {
        if (defaultWatchListResponse != null) {
            val defaultWatchListResponseBM = DefaultWatchListResponseBM()
            // This one field is the only thing carried over, so any other data in the response is
            // dropped.
            defaultWatchListResponseBM.defaultWatchlistId = defaultWatchListResponse.defaultWatchlistId
            return defaultWatchListResponseBM
        }
        return null
    }
}
