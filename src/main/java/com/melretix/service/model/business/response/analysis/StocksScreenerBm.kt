/*
 * Pairs a stock label with its screener star rating and risk, both nullable.
 */
package com.melretix.service.model.business.response.analysis

data class StocksScreenerBm(
        val label: String = "",
        val opinion: ScreenerOpinionType? = null,
        val risk: ScreenerRiskType? = null
)
