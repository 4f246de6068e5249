/*
 * Screen callbacks for the transfer summary: the debtor account, charge text, creditor details,
 * progress, not-found and failure states.
 */
package fr.lorveto.pisp.account.infrastructure

import java.math.BigDecimal

interface TransferView {
    fun showDebtorAccount(accountItem: AccountItem)
    fun showChargeDescription(chargeDescription: String)
    fun hideProgress()
    fun showCreditorDetails(creditorName: String, amount: BigDecimal, chargeBearerAvailable: Boolean)
    fun showNotFound()
    fun showFailure()
}
