/*
 * Mutable holder of one order entry's order, quantity and price as nullable strings.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class OrderBookVm @JvmOverloads constructor(
    var order: String? = null,
    var quantity: String? = null,
    var price: String? = null
)
