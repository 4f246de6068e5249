/*
 * Callback contract that receives a price together with its stock exchange.
 */
package com.melretix.cci.mobile.module.core.alert

interface SnapshotPriceRequest {

    fun getCurrentPrice(price: String?, stockExchange: String?)
}
