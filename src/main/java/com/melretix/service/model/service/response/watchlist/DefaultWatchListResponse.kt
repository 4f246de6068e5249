/*
 * Holds the server's default watchlist id, left at 0 when the JSON omits it.
 */
package com.melretix.service.model.service.response.watchlist

import com.google.gson.annotations.SerializedName

open class DefaultWatchListResponse {
    @SerializedName("defaultWatchlistId")
    var defaultWatchlistId = 0L
}
