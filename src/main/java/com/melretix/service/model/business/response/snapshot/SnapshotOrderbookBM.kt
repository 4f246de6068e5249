package com.melretix.service.model.business.response.snapshot

/**
 * One level of the order book, on the ask side or the bid side.
 */
class SnapshotOrderbookBM {
    var numberorder: String? = null
    var volume: String? = null
    var value: String? = null
    var isAskOrderbook: Boolean = false
}
