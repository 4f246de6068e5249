/*
 * Passes each card-upgrade decision straight to the matching CardDetailsView call, adding no logic
 * of its own.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

class CardUpgradePresenter(
    private val cardDetailsView: CardDetailsView
) {
    /**
     * Receives the contract card number and the card type as chosen by EligibilityInteractor.
     */
    fun openCardDetails(contractCardNumber: String, selectedCardType: String) {
        cardDetailsView.showCardDetails(contractCardNumber, selectedCardType)
    }

    fun showUpgradeUnavailable() {
        cardDetailsView.showUpgradeUnavailable()
    }

    fun showCardList() {
        cardDetailsView.showCardList()
    }
}
