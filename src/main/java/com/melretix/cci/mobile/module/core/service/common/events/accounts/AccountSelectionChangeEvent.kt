/*
 * Event that packs an account's number, session id, type and balance into one serializable params
 * object. The object is built once at construction, and getData returns that same instance on
 * every call.
 */
package com.melretix.cci.mobile.module.core.service.common.events.accounts

import com.melretix.cci.mobile.module.core.service.common.events.Event

import java.io.Serializable

/**
 *
 * Event launched when the user choses a different account.
 *
 */
class AccountSelectionChangeEvent(accountNo: String,
                                  sessionId: String,
                                  accountType: String,
                                  accountBal: String) : Event<AccountSelectionChangeEvent.AccountSelectionChangeEventParams>, Serializable {

    /**
     * The account details: Number, session id, account type and balance.
     */
    private val accountDetails: AccountSelectionChangeEventParams

    override fun getData(): AccountSelectionChangeEventParams = accountDetails

    init {
        accountDetails = AccountSelectionChangeEventParams(accountNo, sessionId, accountType, accountBal)
    }

    /**
     * Because this class is inner, each params object holds a reference to its enclosing event.
     * Only accountBal is nullable and mutable, so a receiver can change or clear the balance on
     * the shared instance.
     */
    inner class AccountSelectionChangeEventParams(val accountNo: String,
                                                  val sessionId: String,
                                                  val accountType: String,
                                                  var accountBal: String?) : Serializable

}
