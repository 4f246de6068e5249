/*
 * Copies a watchlist request business model field by field into a new service WatchlistModel: one
 * item, one watchlist, a list of watchlists, the user id and the security name. The nested model
 * objects are all newly created rather than taken from the input. A null input gives null, while a
 * missing nested part gives a default object or an empty list instead of null.
 */
package com.melretix.service.mapper.request.watchlist

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.watchlist.WatchlistBM
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.service.request.watchlist.Watchlist
import com.melretix.service.model.service.request.watchlist.WatchlistItem
import com.melretix.service.model.service.request.watchlist.WatchlistModel

class WatchlistModelRequestMapper : Transform<WatchlistModelRequestBM?, WatchlistModel?> {
    override fun transform(watchlistModelRequestBM: WatchlistModelRequestBM?): WatchlistModel? {
        var watchlistModel: WatchlistModel? = null
        if (watchlistModelRequestBM != null) {
            watchlistModel = WatchlistModel()
            val watchlistItemBM: WatchlistItemRequestBM? = watchlistModelRequestBM.watchlistItem
            // The item is created before the null check, so a request without an item still yields
            // a WatchlistItem with default fields rather than null.
            val watchlistItem = WatchlistItem()
            if (watchlistItemBM != null) {
                watchlistItem.currency = watchlistItemBM.currency
                watchlistItem.exchangeRate = watchlistItemBM.exchangeRate
                watchlistItem.feeAmount = watchlistItemBM.feeAmount
                watchlistItem.id = watchlistItemBM.id
                watchlistItem.instrumentId = watchlistItemBM.instrumentId
                watchlistItem.instrumentIdType = watchlistItemBM.instrumentIdType
                watchlistItem.purchaseDate = watchlistItemBM.purchaseDate
                watchlistItem.securityNominalAmount = watchlistItemBM.securityNominalAmount
                watchlistItem.purchaseQuotation = watchlistItemBM.purchaseQuotation
                watchlistItem.userComment = watchlistItemBM.userComment
                watchlistItem.stockExchangeId = watchlistItemBM.stockExchangeId
            }
            watchlistModel.watchlistItem = watchlistItem
            val watchlistBM: WatchlistBM? = watchlistModelRequestBM.watchlist
            // As with the item, a missing watchlist leaves a default Watchlist in the result, not
            // null.
            val watchlist = Watchlist()
            if (watchlistBM != null) {
                watchlist.description = watchlistBM.description
                watchlist.name = watchlistBM.name
                watchlist.id = watchlistBM.id
            }
            val watchlists = watchlistModelRequestBM.watchlists
            val watchlistList = ArrayList<Watchlist>()
            // A null or empty source leaves watchlistList empty, so the model's watchlists field
            // is never null.
            if (watchlists != null && watchlists.size > 0) {
                for (listWatchlist in watchlists) {
                    // Null entries are dropped, so the result can be shorter than the source;
                    // three entries with one null produce two Watchlists.
                    if (listWatchlist != null) {
                        val multiWatchlist = Watchlist()
                        multiWatchlist.id = listWatchlist.id
                        multiWatchlist.name = listWatchlist.name
                        multiWatchlist.description = listWatchlist.description
                        watchlistList.add(multiWatchlist)
                    }
                }
            }
            watchlistModel.watchlist = watchlist
            watchlistModel.userId = watchlistModelRequestBM.userId
            watchlistModel.watchlists = watchlistList
            watchlistModel.securityName = watchlistModelRequestBM.securityName
        }
        return watchlistModel
    }
}
