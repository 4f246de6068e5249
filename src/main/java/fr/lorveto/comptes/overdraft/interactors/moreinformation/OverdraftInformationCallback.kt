/*
 * Receives the outcome of an overdraft information load from the interactor.
 */
package fr.lorveto.comptes.overdraft.interactors.moreinformation

interface OverdraftInformationCallback {
    fun onResult(result: OverdraftInformationResult)
}
