/*
 * Receives only the success or failure of an operation, with no details.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

interface ContractResultView {

    fun onSuccess()

    fun onFailure()
}
