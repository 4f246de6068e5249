/*
 * Event carrying a Bundle of security-account data; the event itself is not Serializable.
 */
package com.melretix.cci.mobile.module.core.service.events

import android.os.Bundle
import com.melretix.cci.mobile.module.core.service.common.events.Event

class SecurityAccountsListEvent(val bundle: Bundle) : Event<Bundle> {
    override fun getData(): Bundle = bundle
}
