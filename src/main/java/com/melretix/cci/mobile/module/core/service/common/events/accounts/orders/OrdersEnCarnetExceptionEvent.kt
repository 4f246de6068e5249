package com.melretix.cci.mobile.module.core.service.common.events.accounts.orders

import com.melretix.cci.mobile.module.core.service.common.events.Event

/**
 * Event launched when an exception occurs while loading the orders en carnet.
 */
class OrdersEnCarnetExceptionEvent(private val exception: Exception) : Event<Exception> {
    /**
     * Hands subscribers the exception raised while loading orders en carnet.
     */
    override fun getData(): Exception = exception
}
