/*
 * Screen contract for the comparison UI: it receives the legal text, the comparison rows with
 * their title model, the card visuals, or an error state.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

interface OffersComparisonView {
    fun showLegalMentions(legalMentions: String)
    fun showComparison(
        generalInformationTitleViewModel: OffersComparisonViewModel.CardUpgradeOffersComparisonDetailViewModel,
        comparisonItems: List<OffersComparisonViewModel>,
    )
    fun showError()
    fun showCardDetails(cardVisuals: List<CardUpgradeOffersComparisonCardVisualViewModel>)
}
