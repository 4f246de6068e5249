/*
 * Two actions a confirmation screen triggers for a contract, each given only its id.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

interface ConfirmationCallbacks {
    fun confirm(contractId: String)

    fun cancel(contractId: String)
}
