/*
 * Builds the trackers-overview market-data request. transform picks a query with or without a
 * reqparam filter, depending on whether requestParam is set, and getFinalQuery appends the sort
 * field and order. getObjectHashMap binds the tracker type, plus the request parameter only when
 * it is present.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.TrackersRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class TrackersRequestMapper : Transform<TrackersRequestBm, MarketDataRequest> {
    private fun getFinalQuery(
        query: String,
        filterName: String?,
        sortType: String?
    ): String {
        // Null sort values become empty text. For example, sortField "name" with a null sortOrder
        // gives "... ORDER BY name " with a trailing space.
        return StringBuilder(query)
            .append(emptyIfNull(filterName)).append(" ").append(emptyIfNull(sortType))
            .toString()
    }

    private fun getObjectHashMap(requestBm: TrackersRequestBm): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["trackertype"] = requestBm.trackerType
        requestBm.requestParam?.let {
            map["reqparam"] = it
        }
        return map
    }

    override fun transform(request: TrackersRequestBm): MarketDataRequest {
        // This branch and the let in getObjectHashMap test the same property, which keeps the
        // reqparam placeholder and its map key in step.
        val query = if (request.requestParam != null) {
            "SELECT * FROM Trackers WHERE trackertype=:trackertype and reqparam=:reqparam ORDER BY "
        } else {
            "SELECT * FROM Trackers WHERE trackertype=:trackertype ORDER BY "
        }
        val finalQuery = getFinalQuery(
            query,
            request.sortField, request.sortOrder
        )
        val objectHashMap = getObjectHashMap(request)
        return MarketDataRequest().apply {
            this.query = finalQuery
            this.namedParameter = objectHashMap
        }
    }

    private fun emptyIfNull(value: String?): String {
        return value ?: ""
    }
}
