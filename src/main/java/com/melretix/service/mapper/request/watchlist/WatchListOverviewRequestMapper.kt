/*
 * Turns a watchlist id into an overview query plus its bind parameters; an id of 0 selects every
 * overview row and binds nothing.
 */
package com.melretix.service.mapper.request.watchlist

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.service.request.MarketDataRequest
import java.util.LinkedList

class WatchListOverviewRequestMapper : Transform<Long?, MarketDataRequest> {
    override fun transform(watchListId: Long?): MarketDataRequest {
        val paramterList = LinkedList<String>()
        val statement: String
        // Any other value, null included, takes the filtered branch and binds the id's string form
        // as the only parameter.
        if (watchListId != null && watchListId == 0L) {
            statement = "SELECT * FROM WATCHLISTOVERVIEW"
        } else {
            statement = "SELECT * FROM WATCHLISTOVERVIEW WHERE watchlistid= ?"
            paramterList.add(watchListId.toString())
        }
        return MarketDataRequest(statement, paramterList)
    }
}
