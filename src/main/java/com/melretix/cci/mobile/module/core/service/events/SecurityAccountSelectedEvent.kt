package com.melretix.cci.mobile.module.core.service.events

import android.os.Bundle
import com.melretix.cci.mobile.module.core.service.common.events.Event

/**
 * Holds data currently selected in Service Module.
 */
class SecurityAccountSelectedEvent(val bundle: Bundle) : Event<Bundle> {

    /**
     * Not Serializable, unlike the order events; the Bundle is passed by reference.
     */
    override fun getData(): Bundle = bundle
}
