/*
 * Open base class carrying only a default watchlist id, which stays 0 until set.
 */
package com.melretix.service.model.business.response.watchlist

open class DefaultWatchListResponseBM {
    var defaultWatchlistId: Long = 0
}
