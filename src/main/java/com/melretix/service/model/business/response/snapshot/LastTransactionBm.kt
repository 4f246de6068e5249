/*
 * Immutable record of a last transaction's notation, volume, price and time, all nullable text.
 */
package com.melretix.service.model.business.response.snapshot

data class LastTransactionBm(
    val idNotation: String?,
    val volume: String?,
    val lastPrice: String?,
    val time: String?
)
