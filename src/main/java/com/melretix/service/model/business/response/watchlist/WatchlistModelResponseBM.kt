/*
 * Wraps the result of a watchlist request: one watchlist, a list of them or a single item,
 * depending on which constructor is used, plus a user id and a security name. Every constructor
 * starts validationMsg as an empty string, so it is never null. The private isEmpty helpers
 * overwrite it when a value is missing, and getValidationMsg prefixes it with the request type.
 */
package com.melretix.service.model.business.response.watchlist

open class WatchlistModelResponseBM {
    var validationMsg: String
    var userId: String? = null
    var watchlist: WatchlistResponseBM? = null
    var watchlists: List<WatchlistResponseBM>? = null
    var watchlistItem: WatchListItem? = null
    var securityName: String? = null


    constructor() {
        validationMsg = ""
    }

    constructor(watchlists: List<WatchlistResponseBM>) {
        validationMsg = ""
        this.watchlists = watchlists
    }

    /**
     * Internal, so only code in the same module can call it.
     */
    internal constructor(watchlist: WatchlistResponseBM) {
        validationMsg = ""
        this.watchlist = watchlist
    }

    constructor(watchlistItem: WatchListItem) {
        validationMsg = ""
        this.watchlistItem = watchlistItem
    }

    /**
     * Returns true and records the message when value is null or has length zero; a blank string
     * such as " " counts as present.
     */
    private fun isEmpty(value: String?, validationMsg: String): Boolean {
        if (value == null || value.isEmpty()) {
            this.validationMsg = validationMsg
            return true
        }
        return false
    }

    /**
     * Fallback for non-String arguments, where only null counts as empty; Kotlin picks the String?
     * overload when the argument's static type is a String.
     */
    private fun isEmpty(`object`: Any?, validationMsg: String): Boolean {
        if (`object` == null) {
            this.validationMsg = validationMsg
            return true
        }
        return false
    }

    /**
     * For example, "ADD" with message "name missing" gives "Request Type: ADD - name missing";
     * with no message recorded, the text ends in "- ".
     */
    fun getValidationMsg(requestType: String): String {
        return "Request Type: $requestType - $validationMsg"
    }

    /**
     * securityName is not part of the output.
     */
    override fun toString(): String {
        val watchListResponseBMStringBuilder = StringBuilder("WatchlistModelResponseBM{")
        watchListResponseBMStringBuilder.append("validationMsg='")
                .append(validationMsg)
                .append('\'')
                .append(", userId='").append(userId).append('\'')
                .append(", watchlist=").append(watchlist)
                .append(", watchlists=").append(watchlists)
                .append(", watchlistItem=").append(watchlistItem)
                .append('}')
        return watchListResponseBMStringBuilder.toString()
    }
}
