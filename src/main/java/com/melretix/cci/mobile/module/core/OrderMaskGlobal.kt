/*
 * Holds the transaction type codes used for buy and sell orders.
 */
package com.melretix.cci.mobile.module.core

object OrderMaskGlobal {

    // Transaction Type
    const val BUY = "BUY"
    const val SELL = "SEL"
}
