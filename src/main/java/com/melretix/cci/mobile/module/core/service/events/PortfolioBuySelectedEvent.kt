/*
 * Buy event that wraps order-mask values; getData hands back the same instance the constructor
 * received.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.service.common.events.Event
import java.io.Serializable

class PortfolioBuySelectedEvent(val orderMaskSelectedItems: OrderMaskSelectedItems) : Event<OrderMaskSelectedItems>, Serializable {
    override fun getData(): OrderMaskSelectedItems = orderMaskSelectedItems
}
