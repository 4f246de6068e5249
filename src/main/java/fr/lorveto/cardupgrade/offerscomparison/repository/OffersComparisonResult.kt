package fr.lorveto.cardupgrade.offerscomparison.repository

import fr.lorveto.cardupgrade.offerscomparison.interactor.CardDetails
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardVisuals
import fr.lorveto.cardupgrade.offerscomparison.interactor.LegalMention

/**
 * Outcome of loading the offers comparison: either a single Failure with no data, or the three
 * lists shown together.
 */
sealed class OffersComparisonResult {
    object Failure : OffersComparisonResult()
    data class Success(
        val cardVisuals: List<CardVisuals>,
        val cardDetails: List<CardDetails>,
        val legalMentions: List<LegalMention>
    ) : OffersComparisonResult()
}
