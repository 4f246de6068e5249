/*
 * Declares the states the initialisation screen can display: card choice, several error messages,
 * and awaiting signature.
 */
package fr.lorveto.cardupgrade.initialisation.infrastructure

interface InitialisationScreen {
    fun displayChooseCard()
    fun displayCollectiveEspritLibreError()
    fun displayGeneralError()
    fun displayIneligibleCardsError(error: String? = null)
    fun displayInfiniteOnlyError()
    fun displayMakingInProgressError()
    fun displayWaitingForSignature()

}
