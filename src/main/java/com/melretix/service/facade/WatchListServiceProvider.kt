/*
 * Declares watchlist operations: fetching a watchlist's items, the overview for one watchlist id,
 * a user's default watchlist, and sending a watchlist model request. Every callback parameter is
 * nullable, so a caller may issue any of these calls without supplying a callback.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.model.business.response.watchlist.WatchListOverview
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM

interface WatchListServiceProvider {

    /**
     * Returns a non-null Task, as getWatchListOverview does. getDefaultWatchList returns a
     * nullable Task, and sendWatchlistRequest returns nothing, so only these two always give the
     * caller a handle.
     */
    fun getWatchList(requestBm: WatchlistRequestBm, requestCallback: RequestCallback<List<WatchListItem>>?): Task

    /***
     * Fetches the overview of the watchlist with the given id.
     */
    fun getWatchListOverview(watchlistId: Long, responseCallback: RequestCallback<WatchListOverview>?): Task
    /***
     * Fetches the Default Watchlist of a User.
     */
    fun getDefaultWatchList(request: String, responseCallback: RequestCallback<DefaultWatchListResponseBM>?): Task?

    fun sendWatchlistRequest(request: WatchlistModelRequestBM,
                             responseCallback: RequestCallback<WatchlistModelResponseBM>?)
}
