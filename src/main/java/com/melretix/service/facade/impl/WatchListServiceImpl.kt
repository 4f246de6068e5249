/*
 * Implements WatchListServiceProvider by forwarding each call unchanged to one
 * WatchListController. Every callback here is nullable and is passed on as is, so whether a null
 * callback is accepted depends on the controller. Read calls return a Task, while
 * sendWatchlistRequest returns nothing.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.WatchListServiceProvider
import com.melretix.service.facade.impl.controller.WatchListController
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.model.business.response.watchlist.WatchListOverview
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM

class WatchListServiceImpl(private val watchListController: WatchListController) :
    WatchListServiceProvider {
    /**
     * Only this method declares Task? as its return type, so callers must cope with a null Task;
     * the request is a plain String rather than a model.
     */
    override fun getDefaultWatchList(
        request: String,
        requestCallback: RequestCallback<DefaultWatchListResponseBM>?
    ): Task? =
        watchListController.getDefaultWatchList(request, requestCallback)

    override fun getWatchList(
        requestBm: WatchlistRequestBm,
        requestCallback: RequestCallback<List<WatchListItem>>?
    ): Task =
        watchListController.getWatchList(requestBm, requestCallback)

    /**
     * The watchlist is identified by a Long id, not by a request model.
     */
    override fun getWatchListOverview(
        watchlistId: Long,
        responseCallback: RequestCallback<WatchListOverview>?
    ): Task =
        watchListController.getWatchListOverview(watchlistId, responseCallback)

    /**
     * Sends a WatchlistModelRequestBM; the WatchlistModelResponseBM, if any, comes back only
     * through the optional callback.
     */
    override fun sendWatchlistRequest(
        request: WatchlistModelRequestBM,
        responseCallback: RequestCallback<WatchlistModelResponseBM>?
    ) {
        watchListController.sendWatchlistRequest(request, responseCallback)
    }
}
