/*
 * Turns a non-empty list of isins into one SecurityInfo query that has a positional parameter for
 * each distinct isin.
 */
package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.mapper.request.utils.MapperUtils
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.LinkedList

open class SecurityInfoListRequestMapper : Transform<List<String>, MarketDataRequest> {
    override fun transform(isins: List<String>): MarketDataRequest {
        if (isins.isEmpty()) {
            throw IllegalArgumentException("The isin list must contains at least one entry")
        }

        // distinct keeps the first occurrence of each isin in order, so a list of [A, B, A]
        // becomes [A, B] and the size passed on is 2.
        val distinctIsins = LinkedList(isins.distinct())
        // one positional parameter per distinct isin
        val query = "SELECT * FROM SecurityInfo WHERE isin=?" +
            MapperUtils.getOrClauseForIsin(distinctIsins.size)
        return MarketDataRequest(query, distinctIsins)
    }
}
