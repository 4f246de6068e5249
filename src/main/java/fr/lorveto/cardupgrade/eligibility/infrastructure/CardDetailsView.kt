/*
 * Screen actions the card-upgrade flow drives after a card is selected.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

interface CardDetailsView {

    fun showCardList()

    fun showUpgradeUnavailable()

    fun showCardDetails(contractCardNumber: String, selectedCardType: String)
}
