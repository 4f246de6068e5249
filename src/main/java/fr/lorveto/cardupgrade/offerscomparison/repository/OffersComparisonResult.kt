/*
 * Outcome of loading the offers comparison: either a bare failure or a success carrying card
 * visuals, card details and legal mentions as three separate lists.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonCardDetails as CardDetails
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonCardVisuals as CardVisuals
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonLegalMentions as LegalMention

sealed class OffersComparisonResult {
    /**
     * A singleton with no error detail attached.
     */
    object Failure : OffersComparisonResult()
    data class Success(
        val cardVisuals: List<CardVisuals>,
        val cardDetails: List<CardDetails>,
        val legalMentions: List<LegalMention>
    ) : OffersComparisonResult()
}
