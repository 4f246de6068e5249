/*
 * Mutable holder pairing an optional date-time string with a KeyValue list.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class TradingCentralVM @JvmOverloads constructor(
    var dateTimeString: String? = null,
    var tradingCentralList: List<KeyValue>? = null
)
