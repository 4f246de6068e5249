/*
 * Event carrying the selected CCSecurity; serializing it succeeds only if that security is itself
 * serializable.
 */
package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
import com.melretix.cci.mobile.module.core.service.common.events.Event
import java.io.Serializable

class PortfolioSnapshotSelectedEvent(val security: CCSecurity) : Event<CCSecurity>, Serializable {

    override fun getData(): CCSecurity = security
}
