package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.MarketOverviewRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

class TopFlopRequestMapper : Transform<MarketOverviewRequestBm, MarketDataRequest> {

    /***
     ** returns a hash map of top/flop request parameters
     * @param requestBm MarketOverviewRequestBm
     * @return hashMap representing the named parameters of the top/flop query
     */
    private fun getObjectHashMap(requestBm: MarketOverviewRequestBm): HashMap<String, String?> {
        val objectHashMap = HashMap<String, String?>()
        objectHashMap["watchlistname"] = requestBm.watchlistName
        val blockSize = requestBm.blockSize
        // The map must use the same branch as the query: zero block size binds reqparam, any other
        // value binds blocksize.
        if (blockSize == 0) {
            objectHashMap["reqparam"] = requestBm.reqParam
        } else {
            objectHashMap["blocksize"] = blockSize.toString()
        }
        return objectHashMap
    }

    override fun transform(requestBm: MarketOverviewRequestBm): MarketDataRequest {
        // The query ends with "and ", so exactly one of the following conditions must always be
        // appended.
        val query = StringBuilder("SELECT * FROM TopFlop WHERE watchlistname=:watchlistname and ")
        val blockSize = requestBm.blockSize
        // without a block size the entries are selected by request parameter and kept in id order
        if (blockSize == 0) {
            query.append("reqparam=:reqparam ")
        } else {
            query.append("blocksize=:blocksize ")
        }
        query.append("ORDER BY ")
        // Example: block size zero sorts by id ascending, a block size of five sorts by
        // performance percent, highest first.
        if (blockSize == 0) {
            query.append("id ASC")
        } else {
            query.append("perfpercent DESC")
        }

        // Built after the query but checked on the same block size, so both parts agree on which
        // placeholder is used.
        val objectHashMap = getObjectHashMap(requestBm)

        val marketDataRequest = MarketDataRequest()
        marketDataRequest.setQuery(query.toString())
        marketDataRequest.setNamedParameter(objectHashMap)
        return marketDataRequest
    }
}
