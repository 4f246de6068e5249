package com.melretix.cci.mobile.module.core.service.common.events.accounts.pto

import com.melretix.cci.mobile.module.core.service.common.events.Event

/**
 * Event launched when an exception occurs while loading the positions turnover.
 */
class PositionTurnOverExceptionEvent(private val exception: Exception) : Event<Exception> {
    /**
     * Hands subscribers the exception raised while loading the positions turnover.
     */
    override fun getData(): Exception = exception
}
