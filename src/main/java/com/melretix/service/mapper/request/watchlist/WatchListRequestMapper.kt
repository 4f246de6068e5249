/*
 * Builds a parameterised WATCHLIST query from a request, filtering by watchlist id and optional
 * security types, then ordering by a quoted sort column in the requested direction. The SQL text
 * and the parameter list grow side by side, so each "?" lines up with the value at the same
 * position.
 */
package com.melretix.service.mapper.request.watchlist

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.SortByType
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.melretix.service.model.service.request.MarketDataRequest
import java.util.LinkedList

class WatchListRequestMapper : Transform<WatchlistRequestBm, MarketDataRequest> {

    // default sorting field
    private fun getSortField(sortField: String?): String {
        // Both null and an empty string fall back to the id column.
        return if (sortField.isNullOrEmpty()) {
            "id"
        } else {
            sortField
        }
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b" and
     * is read as one column name.
     */
    private fun quoteIdentifier(identifier: String): String {
        return "\"" + identifier.replace("\"", "\"\"") + "\""
    }

    override fun transform(requestBm: WatchlistRequestBm): MarketDataRequest {
        val watchListId = requestBm.watchListId
        val secTypes: List<CCSecTypeEnum>? = requestBm.securityTypes
        val sortByType = requestBm.sortByType
        val sortField: String = getSortField(requestBm.sortField)
        val parameterlist = LinkedList<String>()
        val statement: StringBuilder = StringBuilder("SELECT * FROM WATCHLIST")
        // With id 0 no WHERE clause is written, so any security types are ignored as well and only
        // the ORDER BY is appended.
        if (watchListId != 0L) {
            statement.append(" WHERE ").append("watchlistid").append(" = ? ")
            parameterlist.add(watchListId.toString())
            if (!secTypes.isNullOrEmpty()) {
                // One type keeps the plain "= ?" clause; several types share one IN clause, so a
                // row matches any of the selected types.
                statement.append(" AND ")
                    .append("idsecuritytype")
                    .append(if (secTypes.size == 1) " = ?" else secTypes.joinToString(", ", " IN (", ")") { "?" })
                // Type indexes are added in list order to match the placeholders written above;
                // two types give IN (?, ?) and two parameters after the id.
                for (ccSecTypeEnum in secTypes) {
                    parameterlist.add(ccSecTypeEnum.index.toString())
                }
            }
        }
        // Any sort type other than DESCENDING, null included, sorts ascending.
        statement.append(" order by ").append(quoteIdentifier(sortField))
            .append(if (sortByType === SortByType.DESCENDING) " DESC" else " ASC")
        return MarketDataRequest(statement.toString(), parameterlist)
    }
}
