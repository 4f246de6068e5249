package com.melretix.service.model.business.response.snapshot

/**
 * Screener analysis of an instrument: risk, interest and the date of the analysis (seconds).
 */
class SnapshotScreenerBM {
    var screenerRisk: Int = 0
    var screenerInterest: String? = null
    var dateAnalysis: Long = 0
}
