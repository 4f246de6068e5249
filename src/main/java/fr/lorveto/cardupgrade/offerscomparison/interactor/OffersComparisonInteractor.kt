/*
 * Fetches the offers comparison and drives the renderer to show two neighbouring cards side by
 * side, along with the card visuals and legal mentions. loadComparison shows the pair at positions
 * 0 and 1, while refreshComparisonAt fetches again and shows the pair starting at a given
 * position. On any non-success result, the screen is cleared and the repository cache is
 * refreshed. cardDetails and cardVisuals are read with the same index, so both lists must hold the
 * cards in the same order.
 */
package fr.lorveto.cardupgrade.offerscomparison.interactor

import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonRenderer
import fr.lorveto.cardupgrade.offerscomparison.repository.CardUpgradeOffersComparisonRepository
import fr.lorveto.cardupgrade.offerscomparison.repository.OffersComparisonResult

class OffersComparisonInteractor(
    private val repository: CardUpgradeOffersComparisonRepository,
    private val presenter: OffersComparisonRenderer,
) {

    fun loadComparison() {
        when (val result = repository.fetchOffers()) {
            is OffersComparisonResult.Success -> {
                presentComparisonAt(
                    index = 0,
                    cardDetails = result.cardDetails,
                    cardVisuals = result.cardVisuals,
                )
                presenter.showCardVisuals(result.cardVisuals)
                presenter.showLegalMentions(result.legalMentions)
            }

            else -> {
                // On failure, the screen is cleared and the cache refreshed; nothing is retried
                // here.
                presenter.clearScreen()
                repository.refreshCache()
            }
        }
    }

    fun presentComparisonAt(
        index: Int,
        cardDetails: List<CardUpgradeOffersComparisonCardDetails>,
        cardVisuals: List<CardUpgradeOffersComparisonCardVisuals>,
    ) {
        // A pair needs index and index + 1, so valid indexes run from 0 to size - 2. With 3 cards,
        // index 2 returns silently, and with fewer than 2 cards nothing is ever shown.
        if (index < 0 || index >= cardDetails.size - 1) return

        // Each card's first general-information entry becomes its contribution amount and is
        // dropped from the general rows. first() throws if a card has no general information, and
        // cardVisuals must hold at least index + 2 entries.
        presenter.showOffersComparison(
            cardNames = Pair(cardVisuals[index].cardName, cardVisuals[index + 1].cardName),
            contributionsAmounts = Pair(
                cardDetails[index].generalInformation.first(),
                cardDetails[index + 1].generalInformation.first()
            ),
            generalInformation = pairDetails(
                detailToSort = cardDetails[index].generalInformation.drop(1),
                secondDetailToSort = cardDetails[index + 1].generalInformation.drop(1)
            ),
            mainOptions = pairDetails(
                detailToSort = cardDetails[index].mainOptions,
                secondDetailToSort = cardDetails[index + 1].mainOptions
            ),
            warranties = pairDetails(
                detailToSort = cardDetails[index].mainWarranties,
                secondDetailToSort = cardDetails[index + 1].mainWarranties
            ),
            associatedServices = pairDetails(
                detailToSort = cardDetails[index].associatedServices,
                secondDetailToSort = cardDetails[index + 1].associatedServices
            )
        )
    }

    /**
     * Pairs entries by position, driven by the first list. Extra entries in the second list are
     * ignored, and a shorter second list throws IndexOutOfBoundsException.
     */
    fun pairDetails(detailToSort: List<OfferDetail>, secondDetailToSort: List<OfferDetail>) = detailToSort.mapIndexed { index, offerDetail ->
       Pair(offerDetail,
            secondDetailToSort[index])}

    /**
     * Fetches again instead of reusing earlier results; an out-of-range position shows nothing.
     */
    fun refreshComparisonAt(position: Int) {
        when (val result = repository.fetchOffers()) {
            is OffersComparisonResult.Success -> presentComparisonAt(
                index = position,
                cardDetails = result.cardDetails,
                cardVisuals = result.cardVisuals,
            )

            else -> {
                presenter.clearScreen()
                repository.refreshCache()
            }
        }
    }

    fun reset() {
        // Only refreshes the repository cache; the renderer is not touched.
        repository.refreshCache()
    }

    companion object {
    }
}
