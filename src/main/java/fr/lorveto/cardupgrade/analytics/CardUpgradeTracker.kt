/*
 * Sends analytics events for card upgrade screens, built from the upgrade form state held in
 * memory. Private helpers read that state to derive the old card, the new card, the debit type,
 * the option labels and the fee. Each public track method adds those values as params, then calls
 * newContent, withScreen and send on the tracker.
 */
package fr.lorveto.cardupgrade.analytics

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2

class CardUpgradeTracker(
    val inMemory: CardUpgradeFormState,
    private val analyticsWrapper: AnalyticsTracker2,
) {
    /**
     * first throws if no initialisation item is selected, so trackCardScreen and trackCardDetails
     * need a selection to exist beforehand.
     */
    private fun oldCardType() = inMemory.initialisationItems.first { it.isSelected }.productLabel

    /**
     * Uses the matching step section's libelle, or the raw debitType value when no section matches
     * it.
     */
    private fun debitType() = inMemory.stepSections.find { it.product == inMemory.summary.debitType }?.libelle
        ?: inMemory.summary.debitType

    /**
     * Like oldCardType, this throws when no initialisation step is selected.
     */
    private fun cardType() = inMemory.initialisationSteps.first { it.isSelected }.productLabel

    /**
     * Example: options A and B, where only A has a section labelled "Label A", give "Label A, B".
     * No options give an empty string.
     */
    private fun optionLabels() = inMemory.summary.options.joinToString(", ") { option ->
        inMemory.stepSections.find { it.product == option.name }?.libelle ?: option.name
    }

    /**
     * A zero amount of any scale, such as 0.00, gives an empty string. Otherwise the amount is
     * written without an exponent, so 12.50 gives "12.50".
     */
    private fun subscriptionFee() = if (inMemory.summary.cardPrice.amount.signum() != 0) inMemory.summary.cardPrice.amount.toPlainString() else ""

    fun trackOldCardScreen(screen: String) {
        // Uses find instead of first, so a missing selection sends the event without the old card
        // param instead of throwing.
        inMemory.initialisationItems.find { it.isSelected }?.productLabel?.let {
            analyticsWrapper.addParam("type.anciennecarte", it)
                .newContent("Carte")
                .withScreen(screen)
                .send()
        } ?: analyticsWrapper
            .newContent("Carte")
            .withScreen(screen)
            .send()
    }

    fun trackCardScreen(screen: String) {
        analyticsWrapper.addParam("type.anciennecarte", oldCardType())
            .addParam("Type.carte", cardType())
            .newContent("Carte")
            .withScreen(screen)
            .send()
    }

    fun trackCardDetails(screen: String) {
        analyticsWrapper
            .addParam("type.anciennecarte", oldCardType())
            .addParam("Type.carte", cardType())
            .addParam("Type.debit", debitType())
            .addParam("option.carte", optionLabels())
            .addParam("cotisation.carte", subscriptionFee())
            .newContent("Carte")
            .withScreen(screen)
            .send()
    }

    companion object {}
}
