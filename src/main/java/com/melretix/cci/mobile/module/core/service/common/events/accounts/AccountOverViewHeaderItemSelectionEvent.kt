/*
 * Event whose data is an account number, returned unchanged by getData.
 */
package com.melretix.cci.mobile.module.core.service.common.events.accounts

import com.melretix.cci.mobile.module.core.service.common.events.Event

class AccountOverViewHeaderItemSelectionEvent(private val accountNo: String) : Event<String> {
    override fun getData(): String = accountNo
}
