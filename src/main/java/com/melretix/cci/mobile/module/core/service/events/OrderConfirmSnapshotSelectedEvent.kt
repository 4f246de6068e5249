/*
 * Serializable event wrapping one CCSecurity; getData returns the instance given to the
 * constructor, not a copy.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
import com.melretix.cci.mobile.module.core.service.common.events.Event

import java.io.Serializable

class OrderConfirmSnapshotSelectedEvent(private val security: CCSecurity) : Event<CCSecurity>, Serializable {

    override fun getData(): CCSecurity {
        return security
    }
}
