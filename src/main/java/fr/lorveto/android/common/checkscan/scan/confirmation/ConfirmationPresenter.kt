/*
 * Contract asking for a numbered deposit to be confirmed for one account.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

interface ConfirmationPresenter {
    fun confirmDeposit(accountId: String, depositId: Int)
}
