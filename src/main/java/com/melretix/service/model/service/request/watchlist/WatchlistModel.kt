package com.melretix.service.model.service.request.watchlist

import java.io.Serializable

/**
 * [WatchlistModel]
 *
 * Data Object for communication between the Activity and ViewModel.
 */
open class WatchlistModel: Serializable {
    /**
     * Starts empty, so getValidationMsg returns "Request Type: X - " until a check fails; each
     * failure replaces the previous message rather than adding to it.
     */
    private var validationMsg: String = ""
    var userId: String? = null
    var watchlist: Watchlist? = null
    var watchlists: List<Watchlist>? = null
    var watchlistItem: WatchlistItem? = null
    var securityName: String? = null

    /**
     * Null constructor
     */
    constructor()

    /**
     * constructor for watchlist
     *
     * @param watchlist    watchlist object
     */
    constructor(watchlist: Watchlist) {
        this.watchlist = watchlist
    }

    /**
     * constructor for watchlist List
     *
     * @param watchlists    List of watchlist objects
     */
    constructor(watchlists: List<Watchlist>) {
        this.watchlists = watchlists
    }

    /**
     * constructor for watchlistItem
     *
     * @param watchlistItem    watchlistItem object
     */
    constructor(watchlistItem: WatchlistItem) {
        this.watchlistItem = watchlistItem
    }

    fun setValidationMsg(validationMsg: String) {
        this.validationMsg = validationMsg
    }

    /**
     * Returns true and records notEmptyMsg only for null; any other object, even an empty
     * collection, counts as present.
     */
    private fun isEmpty(
        `object`: Any?,
        notEmptyMsg: String
    ): Boolean {
        val isEmpty: Boolean
        if (`object` == null) {
            isEmpty = true
            setValidationMsg(notEmptyMsg)
        } else {
            isEmpty = false
        }

        return isEmpty
    }

    /**
     * Called with a String, Kotlin picks this more specific overload, which also treats "" as
     * empty; a blank string such as " " still passes.
     */
    private fun isEmpty(
        string: String?,
        notEmptyMsg: String
    ): Boolean {
        val isEmpty: Boolean
        if (string == null || string.length <= 0) {
            isEmpty = true
            setValidationMsg(notEmptyMsg)
        } else {
            isEmpty = false
        }

        return isEmpty
    }

    /**
     * validation method
     *
     * @param requestType    request type
     * @return String message containing request type and validation message.
     */
    fun getValidationMsg(requestType: String): String {
        // Example: requestType "ADD" with message "name missing" gives "Request Type: ADD - name
        // missing".
        return "Request Type: $requestType - $validationMsg"
    }

    /**
     * String representation of the [WatchlistModel] object
     *
     * @return String representation of the [WatchlistModel] object
     */
    override fun toString(): String {
        // securityName is left out of this string, and watchlists and watchlistItem print through
        // their own toString.
        return ("WatchlistModel{"
            + "validationMsg='"
                + validationMsg + '\''
                + ", userId='" + userId + '\''
                + ", watchlist=" + watchlist
                + ", watchlists=" + watchlists
                + ", watchlistItem=" + watchlistItem
                + '}')
    }
}
