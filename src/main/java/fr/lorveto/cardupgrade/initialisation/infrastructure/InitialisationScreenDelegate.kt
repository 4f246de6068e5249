package fr.lorveto.cardupgrade.initialisation.infrastructure

class InitialisationScreenDelegate(
    private val view: InitialisationScreen
) {

    fun showCards() {
        view.showCards()
    }

    fun hideCards() {
        view.hideCards()
    }

    fun showContinue() {
        view.showContinue()
    }

    /**
     * A null error is passed through unchanged.
     */
    fun displayIneligibleCardsError(error: String?) {
        view.displayIneligibleCardsError(error)
    }

    fun showConfirmButton() {
        view.showConfirmButton()
    }

    fun showNoCards() {
        view.showNoCards()
    }

    /**
     * Calls without an argument, so the screen receives the default null and clears the message.
     */
    fun clearIneligibleCardsError() {
        view.displayIneligibleCardsError()
    }

    fun showRetry() {
        view.showRetry()
    }

}
