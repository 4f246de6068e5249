/*
 * Bundles a watchlist request: the operation type, the user, one of three payloads (a watchlist, a
 * list of them, or an item) and a validation message. Each one-argument constructor fills just one
 * payload and leaves the others null. A failed check in the private isEmpty helpers stores its
 * error text, which getValidationMsg later prefixes with a request type.
 */
package com.melretix.service.model.business.request.watchlist

import java.io.Serializable

open class WatchlistModelRequestBM : Serializable {

    var cciWatchlistRequestType: CCIWatchlistRequestTypeEnum? = null
    var userId: String? = null
    /**
     * Starts empty and is replaced, not appended to, so only the latest error is kept.
     */
    private var validationMsg = ""
    var watchlist: WatchlistBM? = null
    var watchlists: List<WatchlistBM>? = null
    var watchlistItem: WatchlistItemRequestBM? = null
    var securityName: String? = null

    constructor()
    constructor(watchlist: WatchlistBM) {
        this.watchlist = watchlist
    }

    constructor(watchlists: List<WatchlistBM>) {
        this.watchlists = watchlists
    }

    constructor(watchlistItem: WatchlistItemRequestBM) {
        this.watchlistItem = watchlistItem
    }

    /**
     * Chosen for arguments typed String or String?, where an empty string fails just like null.
     */
    private fun isEmpty(strToCheck: String?, requestError: String): Boolean {
        if (strToCheck == null || strToCheck.isEmpty()) {
            setValidationMsg(requestError)
            return true
        }
        return false
    }

    /**
     * Chosen for every other argument type, which fails only on null.
     */
    private fun isEmpty(objToCheck: Any?, requestError: String): Boolean {
        if (objToCheck == null) {
            setValidationMsg(requestError)
            return true
        }
        return false
    }

    /**
     * With no message set, passing "addWl" gives "Request Type: addWl - ".
     */
    fun getValidationMsg(requestType: String): String {
        return "Request Type: $requestType - $validationMsg"
    }

    fun setValidationMsg(validationMsg: String) {
        this.validationMsg = validationMsg
    }

    /**
     * Prints the message, user and payloads, but not the request type or securityName.
     */
    override fun toString(): String {
        return ("WatchlistModelRequestBM{" +
                "validationMsg='" + validationMsg + '\'' +
                ", userId='" + userId + '\'' +
                ", watchlist=" + watchlist +
                ", watchlists=" + watchlists +
                ", watchlistItem=" + watchlistItem +
                '}')
    }
}
