/*
 * Callbacks for watchlist item actions: opening the exchange selector for an item, reacting to its
 * dismissal, adding items, and editing an item with a dismiss callback.
 */
package com.brataza.cci.mobile.module.watchlist.listener

import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.brataza.cci.mobile.module.watchlist.model.LocalWatchlistItem
import com.brataza.cci.mobile.module.watchlist.ui.WatchlistExchangeSelectorPopOverDialog

interface WatchlistInteractionListener {
  fun onWatchlistExchangeSelectorClick(model: LocalWatchlistItem): WatchlistExchangeSelectorPopOverDialog
  fun onWatchlistExchangeSelectorDismissListener()
  fun addItemToWatchlist()
  fun onEditButtonClick(model: WatchlistModelRequestBM, isin: String, dialogDismissListener: DialogDismissListener)

}
