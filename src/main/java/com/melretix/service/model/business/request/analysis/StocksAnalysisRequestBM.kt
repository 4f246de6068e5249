package com.melretix.service.model.business.request.analysis

import java.io.Serializable

/**
 * Business Higher Request Entity for Stock Analysis Request
 * Analysis Request includes fields : pageOffset, sortField and sortOrder
 *
 */

data class StocksAnalysisRequestBM(val pageOffset: Int = 1, val sortField: String? = null, val sortOrder: String? = null) : Serializable
