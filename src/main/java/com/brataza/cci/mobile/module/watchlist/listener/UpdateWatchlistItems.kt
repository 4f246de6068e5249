/*
 * Callbacks to reload one watchlist's securities and to switch the list layout.
 */
package com.brataza.cci.mobile.module.watchlist.listener

interface UpdateWatchlistItems {
  fun updateWatchlistSecurityList(watchlistId: Long, isListView: Boolean)
  fun changeListStyle(isListview: Boolean)
}
