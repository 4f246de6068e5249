/*
 * Passes each call to one InitialisationScreen method: hideCards shows the collective Esprit Libre
 * error, showContinue the general error, showConfirmButton the infinite-only error, and
 * showNoCards the making-in-progress error.
 */
package fr.lorveto.cardupgrade.initialisation.infrastructure

class InitialisationScreenDelegate(
    private val view: InitialisationScreen
) {

    fun showCards() {
        view.displayChooseCard()
    }

    fun hideCards() {
        view.displayCollectiveEspritLibreError()
    }

    fun showContinue() {
        view.displayGeneralError()
    }

    fun displayIneligibleCardsError(error: String?) {
        view.displayIneligibleCardsError(error)
    }

    fun showConfirmButton() {
        view.displayInfiniteOnlyError()
    }

    fun showNoCards() {
        view.displayMakingInProgressError()
    }

    /**
     * Called without an argument, so the screen receives the default null error.
     */
    fun clearIneligibleCardsError() {
        view.displayIneligibleCardsError()
    }

    /**
     * Shows the waiting-for-signature state.
     */
    fun showRetry() {
        view.displayWaitingForSignature()
    }

}
