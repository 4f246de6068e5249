/*
 * Snapshot-order event wrapping order-mask values; getData returns the same object passed to the
 * constructor.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.service.common.events.Event
import java.io.Serializable

class SnapshotOrderSelectedEvent(val orderMaskSelectedItems: OrderMaskSelectedItems) :
    Event<OrderMaskSelectedItems>, Serializable {


    override fun getData(): OrderMaskSelectedItems = orderMaskSelectedItems
}
