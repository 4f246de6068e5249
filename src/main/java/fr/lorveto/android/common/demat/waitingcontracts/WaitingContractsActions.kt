/*
 * Declares the two user actions of the waiting-contracts list.
 */
package fr.lorveto.android.common.demat.waitingcontracts

interface WaitingContractsActions {
    fun openContract(id: String)
    fun load()
}
