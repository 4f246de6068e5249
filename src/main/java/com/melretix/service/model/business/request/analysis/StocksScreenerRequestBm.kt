package com.melretix.service.model.business.request.analysis

/**
 * Business Middle Request Entity for Stock Screener Request
 * Screener Request includes field : sortField and sortOrder
 *
 */
data class StocksScreenerRequestBm(val sortField: String, val sortOrder: String)
