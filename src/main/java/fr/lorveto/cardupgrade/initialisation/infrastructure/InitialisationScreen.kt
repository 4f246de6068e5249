package fr.lorveto.cardupgrade.initialisation.infrastructure

/**
 * Card-specific screen states. Passing null to displayIneligibleCardsError is used to clear the
 * error.
 */
interface InitialisationScreen {
    fun showCards()
    fun hideCards()
    fun showContinue()
    fun displayIneligibleCardsError(error: String? = null)
    fun showConfirmButton()
    fun showNoCards()
    fun showRetry()

}
