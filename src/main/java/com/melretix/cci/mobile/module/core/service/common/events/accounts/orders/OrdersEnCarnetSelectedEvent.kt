package com.melretix.cci.mobile.module.core.service.common.events.accounts.orders

import com.melretix.cci.mobile.module.core.service.common.events.Event

/**
 * Event launched when a specific account needs updated its orders en carnet.
 */
class OrdersEnCarnetSelectedEvent(sessionId: String, investmentAccountNo: String) : Event<OrdersEnCarnetSelectedEvent.OrdersSelectedParams> {

    /**
     * The orders params.
     */
    private val ordersSelectedParams: OrdersSelectedParams

    override fun getData(): OrdersSelectedParams {
        return ordersSelectedParams
    }

    /**
     * Both fields are nullable and can be reassigned, although the constructor here passes only
     * non-null strings.
     */
    inner class OrdersSelectedParams internal constructor(var sessionId: String?, var investmentAccountNo: String?)

    init {
        ordersSelectedParams = OrdersSelectedParams(sessionId, investmentAccountNo)
    }
}
