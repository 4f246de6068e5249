/*
 * Holds the journey id, the cards the customer owns, and the chosen product code, none of which
 * may be null.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

data class CardUpgradeInitialisationDetails(
        val idJourney: String,
        val ownedCards: List<CardUpgradeInitialisationOwnedCard>,
        val chosenProductCode: String
) {
    override fun toString(): String {
        return "CardUpgradeInitialisationDetails(idJourney=$idJourney, ownedCards=$ownedCards, chosenProductCode=$chosenProductCode)"
    }
}
