/*
 * Callbacks to submit a watchlist item change or to re-sort the watchlist by field and direction.
 */
package com.brataza.cci.mobile.module.watchlist.listener

import com.melretix.service.model.SortByType
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM

interface WatchlistListener {
  fun modifyWatchlistItem(watchlistModelRequestBM: WatchlistModelRequestBM)
  fun updateWatchlist(sortField: String, sortByType: SortByType)

}
