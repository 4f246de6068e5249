/*
 * Loads a card by URL and routes the result to the presenter. On success it renders the card, then
 * reads a feature-flag string whose key is the CTA prefix plus the space-stripped action label. If
 * there is no flag value it falls back to the label itself. An empty result shows the no-card
 * path.
 */
package fr.lorveto.hubproduct.card.interactors

import fr.lorveto.flagship.FeatureKey
import fr.lorveto.flagship.flags.FlagProvider
import fr.lorveto.hubproduct.card.infrastructure.CardPresenter
import fr.lorveto.hubproduct.card.repository.CardResult
import fr.lorveto.hubproduct.card.repository.ProductCardRepository

class ProductCardInteractor(
    val repository: ProductCardRepository,
    val presenter: CardPresenter,
    val flagShipFlags: FlagProvider,
) {
    suspend fun load(url: String) {
        val result = repository.loadCard(url)
        when(result) {
            is CardResult.Success -> {
                presenter.render(result.response)
                val ctaLabel = buildCtaLabel(result)
                val label = result.response.action?.label ?: ""
                val productCTAButtonString = flagShipFlags.getStringFlag(key = ctaLabel, default = label)
                presenter.showCtaLabel(productCTAButtonString)
            }
            is CardResult.Empty -> presenter.onNoCard()
        }
    }

    fun buildCtaLabel(result: CardResult.Success): String {
        val ctaKey = FeatureKey.PRODUCT_SHEET_CTA.rawValue
        // A label "Buy now" gives the prefix followed by BuyNow. A missing action appends the text
        // null, because Kotlin string concatenation renders null that way.
        return ctaKey + result.response.action?.label?.stripSpaces()
    }

    fun String.stripSpaces(): String = this.replace(" ", "")
}
