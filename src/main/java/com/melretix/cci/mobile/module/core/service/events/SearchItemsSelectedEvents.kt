package com.melretix.cci.mobile.module.core.service.events

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
import com.melretix.cci.mobile.module.core.service.common.events.Event
import java.io.Serializable

/**
 * Holds data currently selected in Internal Search Module.
 */
class SearchItemsSelectedEvents(val security: CCSecurity) : Event<CCSecurity>, Serializable {

    /**
     * Data returns the same security passed in, so changes by listeners are shared.
     */
    override fun getData(): CCSecurity = security
}
