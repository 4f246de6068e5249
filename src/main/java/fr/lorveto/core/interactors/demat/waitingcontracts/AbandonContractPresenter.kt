/*
 * Receives the outcome of an abandon request, with no payload either way.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

interface AbandonContractPresenter {
    fun onSuccess()
    fun onFailure()
}
