package com.melretix.service.model.business.request.analysis

/**
 * Business Middle Request Entity for Indices Analysis Request
 * Analysis Request includes field : sortField and sortOrder
 *
 */
data class IndicesAnalysisRequestBm(val sortField: String, val sortOrder: String)
