/*
 * Mutable screener values: two integers that default to zero and a nullable analysis date.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class SnapshotScreenerVM @JvmOverloads constructor(
    var screenerRisk: Int = 0,
    var screenerInterest: Int = 0,
    var dateAnalysis: String? = null
)
