/*
 * Turns interactor data into view models and pushes them to OffersComparisonView.
 * showOffersComparison builds a header for the two cards' contributions and one flat list of rows
 * grouped under section titles. showCardVisuals and showLegalMentions map their inputs through
 * OffersComparisonMapper before passing them to the view. In each Pair, first is the first card's
 * value and second is the second card's, and every method ends in exactly one view call.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonCardVisuals as CardVisuals
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonLegalMentions as LegalMention
import fr.lorveto.cardupgrade.offerscomparison.interactor.OfferDetail

class OffersComparisonRenderer(
        private val view: OffersComparisonView,
        private val transformer: OffersComparisonMapper,
        private val resources: Resources,
        private val accessibilityStringEnhancer: AccessibilityStringEnhancer,
) {
    companion object {}

    fun showOffersComparison(
            cardNames: Pair<String, String>,
            contributionsAmounts: Pair<OfferDetail, OfferDetail>,
            generalInformation: List<Pair<OfferDetail, OfferDetail>>,
            mainOptions: List<Pair<OfferDetail, OfferDetail>>,
            warranties: List<Pair<OfferDetail, OfferDetail>>,
            associatedServices: List<Pair<OfferDetail, OfferDetail>>
    ) {
        // Each card's name content description joins card name, offer name and legal index, for
        // example "Gold Cotisation 1", so a screen reader reads them together. The contribution
        // value also gets a spoken form from AccessibilityStringEnhancer.
        val detailViewModel = OffersComparisonViewModel.CardUpgradeOffersComparisonDetailViewModel(
                "${cardNames.first} ${contributionsAmounts.first.name} ${contributionsAmounts.first.legalIndex}",
                contributionsAmounts.first.name,
                contributionsAmounts.first.value,
                accessibilityStringEnhancer.toAccessibleText(contributionsAmounts.first.value),
                contributionsAmounts.first.legalIndex,
                "${cardNames.second} ${contributionsAmounts.second.name} ${contributionsAmounts.second.legalIndex}",
                contributionsAmounts.second.name,
                contributionsAmounts.second.value,
                accessibilityStringEnhancer.toAccessibleText(contributionsAmounts.second.value),
                contributionsAmounts.second.legalIndex
        )

        // The list order is the display order. General information rows come first with no title.
        // Then come main options, warranties and associated services, each after its own title.
        // Only the warranties title carries a notice; the other titles get an empty string.
        val comparisonItems = transformer.buildComparisonItems(cardNames, generalInformation)
            .asSequence()
            .plus(
                OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel(
                    resources.getString(R.string.main_options_title),
                    ""
                )
            )
            .plus(
                transformer.buildComparisonItems(cardNames, mainOptions)
            )
            .plus(
                OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel(
                    resources.getString(R.string.warranties_title),
                    resources.getString(R.string.warranties_notice)
                )
            )
            .plus(
                transformer.buildComparisonItems(cardNames, warranties)
            )
            .plus(
                OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel(
                    resources.getString(R.string.associated_services_title),
                    ""
                )
            )
            .plus(
                transformer.buildComparisonItems(cardNames, associatedServices)
            )
            .toList()

        view.showComparison(detailViewModel, comparisonItems)
    }

    fun showCardVisuals(cardNames: List<CardVisuals>) {
        // The drawable is chosen from the card name alone, so entries with the same name get the
        // same visual.
        val cardVisualsItems = cardNames.map { visuals ->
            CardUpgradeOffersComparisonCardVisualViewModel(
                cardName = visuals.cardName,
                legalIndex = visuals.cardLegalIndex,
                cardDrawableRes = transformer.getCardDrawableRes(visuals.cardName)
            )
        }
        view.showCardDetails(cardVisualsItems)
    }

    fun showLegalMentions(legalMentions: List<LegalMention>) =
        view.showLegalMentions(transformer.formatLegalMentions(legalMentions))

    /**
     * Clears the comparison by switching the view to its error state.
     */
    fun clearScreen() {
        view.showError()
    }
}
