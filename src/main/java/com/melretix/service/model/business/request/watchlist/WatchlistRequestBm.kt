/*
 * Holds the parameters of a watchlist query: the list id, an optional security-type filter, and an
 * optional sort direction and field.
 */
package com.melretix.service.model.business.request.watchlist

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.service.model.SortByType

class WatchlistRequestBm(
    val watchListId: Long,
    val securityTypes: List<CCSecTypeEnum>?,
    val sortByType: SortByType?,
    val sortField: String?
) {
    /**
     * Null filter or sort values appear as the literal text null in the output.
     */
    override fun toString(): String {
        return "WatchlistRequestBm{" +
                "watchListId=" + watchListId +
                ", sortByType=" + sortByType +
                ", sortField='" + sortField + '\''.toString() +
                ", securityTypes=" + securityTypes +
                '}'.toString()
    }
}
