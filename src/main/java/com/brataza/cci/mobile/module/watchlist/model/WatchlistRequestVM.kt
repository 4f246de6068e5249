/*
 * Watchlist query state; the defaults request ascending "name" order and no security-type filter
 * (0).
 */
package com.brataza.cci.mobile.module.watchlist.model

import com.melretix.service.model.SortByType

data class WatchlistRequestVM(
  var watchListId: Long = 0,
  var sortByType: SortByType? = SortByType.ASCENDING,
  var sortField: String = "name",
  var filter: Int = 0
)
