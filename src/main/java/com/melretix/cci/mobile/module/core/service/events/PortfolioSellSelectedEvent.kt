/*
 * Sell event that wraps order-mask values; getData returns the constructor's instance, shared with
 * whoever created it.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.service.common.events.Event
import java.io.Serializable

class PortfolioSellSelectedEvent ( val orderMaskSelectedItems: OrderMaskSelectedItems) : Event<OrderMaskSelectedItems>, Serializable{
    override fun getData(): OrderMaskSelectedItems = orderMaskSelectedItems
}
