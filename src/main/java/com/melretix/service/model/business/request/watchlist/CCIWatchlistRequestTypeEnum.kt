/*
 * Maps each of seven watchlist operations to the short request-type string kept in requestType,
 * covering both list-level and item-level actions.
 */
package com.melretix.service.model.business.request.watchlist

enum class CCIWatchlistRequestTypeEnum(
        val requestType: String) {

    GET_WATCHLISTS("getWls"),

    ADD_WATCHLIST("addWl"),
    MODIFY_WATCHLIST("updateWl"),
    DELETE_WATCHLIST("deleteWl"),

    ADD_WATCHLIST_ITEM("addWlItem"),
    MODIFY_WATCHLIST_ITEM("updateWlItem"),
    DELETE_WATCHLIST_ITEM("deleteWlItem");

}
