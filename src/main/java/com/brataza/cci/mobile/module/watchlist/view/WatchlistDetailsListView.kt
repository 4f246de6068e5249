/*
 * Callbacks a watchlist details view implements: it supplies the placeholder text and date format,
 * and receives loaded items, empty results, modification success and nullable errors.
 */
package com.brataza.cci.mobile.module.watchlist.view

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM

interface WatchlistDetailsListView {

    fun getNAString(): String

    fun getDefaultDateFormat(): String

    fun onDataAvailable(response: MutableList<WatchListItemVM>?)

    fun onModifyWatchlistItem()

    fun onError(e: MarketDataServiceException?)

    fun onModifyWatchlistItemError(e: MarketDataServiceException?)

    fun onWatchListItemsEmptyResponse()

}
