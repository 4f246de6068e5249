/*
 * Serializable event whose getData returns the exchange details list it was built with, as the
 * same reference.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.service.common.events.Event

import java.io.Serializable

class ExchangeAdapterEvent(private val exchangeDetails: List<ExchangeDetails>) : Event<List<ExchangeDetails>>, Serializable {

    override fun getData(): List<ExchangeDetails> {
        return exchangeDetails
    }
}
