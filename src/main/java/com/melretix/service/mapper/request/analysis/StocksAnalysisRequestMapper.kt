/*
 * Turns a stock analysis request into a StocksAnalysisOverview query whose paging and sort values
 * travel as named parameters. The companion names serve both as map keys and as placeholder names
 * in the query, so the two always agree.
 */
package com.melretix.service.mapper.request.analysis

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.analysis.StocksAnalysisRequestBM
import com.melretix.service.model.service.request.MarketDataRequest

open class StocksAnalysisRequestMapper : Transform<StocksAnalysisRequestBM, MarketDataRequest> {

  /**
   * These names can be read from outside but can only be reassigned inside the companion.
   */
  companion object {
    var REQUEST_PARAM_PAGEOFFSET = "pageoffset"
      private set
    var REQUEST_PARAM_SORTFIELD = "sortfield"
      private set
    var REQUEST_PARAM_SORTORDER = "sortorder"
      private set
  }

  private fun getParamsHashMap(requestBm: StocksAnalysisRequestBM): HashMap<String, String?> {
    val hashMap = HashMap<String, String?>()
    // The page offset is stored as text, so 2 becomes "2", because every parameter value is a
    // string.
    hashMap[REQUEST_PARAM_PAGEOFFSET] = requestBm.pageOffset.toString()
    hashMap[REQUEST_PARAM_SORTFIELD] = requestBm.sortField
    hashMap[REQUEST_PARAM_SORTORDER] = requestBm.sortOrder
    return hashMap
  }

  override fun transform(requestBm: StocksAnalysisRequestBM): MarketDataRequest {
    val queryParams = getParamsHashMap(requestBm)
    val query =
      "Select * from StocksAnalysisOverview where pageOffset=:$REQUEST_PARAM_PAGEOFFSET and sortField=:$REQUEST_PARAM_SORTFIELD and sortOrder=:$REQUEST_PARAM_SORTORDER"
    return MarketDataRequest(query, queryParams)
  }
}
