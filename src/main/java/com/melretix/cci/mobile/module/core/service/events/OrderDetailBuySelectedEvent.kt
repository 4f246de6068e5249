/*
 * Serializable event wrapping one OrderMaskSelectedItems; getData returns the exact object passed
 * to the constructor, so sender and receiver share it.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.service.common.events.Event

import java.io.Serializable

class OrderDetailBuySelectedEvent(private val orderMaskSelectedItems: OrderMaskSelectedItems) : Event<OrderMaskSelectedItems>, Serializable {

    override fun getData(): OrderMaskSelectedItems {
        return orderMaskSelectedItems
    }
}
