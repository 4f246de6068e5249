/*
 * Describes a card offered for upgrade: its product and offer codes, label, eligibility, payment
 * and withdrawal limits, price, and optional Esprit Libre details.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

data class CardUpgradeInitialisationAssociatedCard(
        val productCode: String,
        val offerCode: String,
        val productLabel: String,
        val eligible: Boolean,
        val paymentLimit: Int,
        val withdrawLimit: Int,
        var isSelected: Boolean,
        val cardPrice: CardUpgradeInitialisationPrice,
        val espritLibreDetails: CardUpgradeInitialisationEspritLibreDetails?
) {
    /**
     * isSelected is a var in the primary constructor, so changing it alters equals and hashCode
     * and can lose the card inside a hash set or map key.
     */
    override fun toString(): String {
        return "CardUpgradeInitialisationAssociatedCard(productCode=$productCode, offerCode=$offerCode, productLabel=$productLabel, eligible=$eligible, paymentLimit=$paymentLimit, withdrawLimit=$withdrawLimit, isSelected=$isSelected, cardPrice=$cardPrice, espritLibreDetails=$espritLibreDetails)"
    }
}
