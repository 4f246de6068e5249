package com.melretix.service.mapper.request.watchlist

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.watchlist.WatchlistBM
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.service.request.watchlist.Watchlist
import com.melretix.service.model.service.request.watchlist.WatchlistItem
import com.melretix.service.model.service.request.watchlist.WatchlistModel

class WatchlistModelRequestMapper : Transform<WatchlistModelRequestBM, WatchlistModel?> {
    /**
     * A null request yields null; otherwise the model always gets a non-null item, watchlist and
     * watchlists list, left empty when the request lacks them.
     */
    override fun transform(watchlistModelRequestBM: WatchlistModelRequestBM?): WatchlistModel? {
        var watchlistModel: WatchlistModel? = null
        if (watchlistModelRequestBM != null) {
            watchlistModel = WatchlistModel()
            val watchlistItemBM: WatchlistItemRequestBM? = watchlistModelRequestBM.getWatchlistItem()
            val watchlistItem = WatchlistItem()
            if (watchlistItemBM != null) {
                watchlistItem.setCurrency(watchlistItemBM.getCurrency())
                watchlistItem.setExchangeRate(watchlistItemBM.getExchangeRate())
                watchlistItem.setFeeAmount(watchlistItemBM.getFeeAmount())
                watchlistItem.setId(watchlistItemBM.getId())
                watchlistItem.setInstrumentId(watchlistItemBM.getInstrumentId())
                watchlistItem.setInstrumentIdType(watchlistItemBM.getInstrumentIdType())
                watchlistItem.setPurchaseDate(watchlistItemBM.getPurchaseDate())
                watchlistItem.setSecurityNominalAmount(watchlistItemBM.getSecurityNominalAmount())
                watchlistItem.setPurchaseQuotation(watchlistItemBM.getPurchaseQuotation())
                watchlistItem.setUserComment(watchlistItemBM.getUserComment())
                watchlistItem.setStockExchangeId(watchlistItemBM.getStockExchangeId())
            }
            watchlistModel.setWatchlistItem(watchlistItem)
            val watchlistBM: WatchlistBM? = watchlistModelRequestBM.getWatchlist()
            val watchlist = Watchlist()
            if (watchlistBM != null) {
                watchlist.setDescription(watchlistBM.getDescription())
                watchlist.setName(watchlistBM.getName())
                watchlist.setId(watchlistBM.getId())
            }
            // Null entries in the request's list are dropped, so the result can be shorter than
            // the input.
            val watchlists = watchlistModelRequestBM.getWatchlists()
            val watchlistList = ArrayList<Watchlist>()
            if (watchlists != null && watchlists.size > 0) {
                for (listWatchlist in watchlists) {
                    if (listWatchlist != null) {
                        val multiWatchlist = Watchlist()
                        multiWatchlist.setId(listWatchlist.getId())
                        multiWatchlist.setName(listWatchlist.getName())
                        multiWatchlist.setDescription(listWatchlist.getDescription())
                        watchlistList.add(multiWatchlist)
                    }
                }
            }
            watchlistModel.setWatchlist(watchlist)
            watchlistModel.setUserId(watchlistModelRequestBM.getUserId())
            watchlistModel.setWatchlists(watchlistList)
            watchlistModel.setSecurityName(watchlistModelRequestBM.getSecurityName())
        }
        return watchlistModel
    }
}
