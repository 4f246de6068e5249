/*
 * Holds one screener row for display: a label with an optional opinion and risk, both null when
 * absent.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.model

import com.melretix.service.model.business.response.analysis.ScreenerOpinionType
import com.melretix.service.model.business.response.analysis.ScreenerRiskType

data class StocksAnalysisScreenerVM(val label: String = "",
                                    val opinion: ScreenerOpinionType? = null,
                                    val risk: ScreenerRiskType? = null
)
