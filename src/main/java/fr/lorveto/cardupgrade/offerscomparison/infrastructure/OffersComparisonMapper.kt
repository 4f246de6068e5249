/*
 * Maps offer data into what the comparison screen displays: a card drawable resource from a
 * product label, side-by-side detail rows with spoken descriptions, and one legal-mentions text.
 * The three methods keep no state of their own and rely only on the injected visual provider and
 * accessibility enhancer.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import fr.lorveto.cardupgrade.offerscomparison.interactor.CardUpgradeOffersComparisonLegalMentions
import fr.lorveto.cardupgrade.offerscomparison.interactor.OfferDetail

class OffersComparisonMapper(
    private val cardDrawableMapper: CardVisualProvider,
    private val accessibilityStringEnhancer: AccessibilityStringEnhancer,
) {
    /**
     * Matches the label exactly and case-sensitively, so "carte origin" or "Carte Origin " falls
     * through to CardType.OTHER.
     */
    fun getCardDrawableRes(productLabel: String): Int {
        return cardDrawableMapper.getCardVisualByType(cardType = when (productLabel) {
            "Carte Origin" -> CardType.ORIGIN
            "Carte Premier" -> CardType.PREMIER
            "Carte Infinite" -> CardType.INFINITE
            "Carte Classic" -> CardType.VISA_CLASSIC
            else -> CardType.OTHER
        })
    }

    /**
     * Produces one DetailViewModel per pair, in input order, so this flatMap over one-element
     * lists behaves like map. Each content description joins the card name, detail name and value
     * with single spaces, e.g. "Carte Premier Plafond 3000".
     */
    fun buildComparisonItems(
        cardNames: Pair<String, String>,
        informationPairs: List<Pair<OfferDetail, OfferDetail>>,
    ): List<OffersComparisonViewModel.DetailViewModel> = informationPairs.flatMap {
        listOf(
            OffersComparisonViewModel.DetailViewModel(
                firstCardDetailContentDescription = "${cardNames.first} ${it.first.name} ${it.first.value}",
                firstCardDetailTitle = it.first.name,
                firstCardDetailLegalIndex = it.first.legalIndex,
                firstCardDetailLegalIndexContentDescription = accessibilityStringEnhancer.toAccessibleText(it.first.legalIndex),
                firstCardDetailValue = it.first.value,
                secondCardDetailContentDescription = "${cardNames.second} ${it.second.name} ${it.second.value}",
                secondCardDetailTitle = it.second.name,
                secondCardDetailLegalIndex = it.second.legalIndex,
                secondCardDetailLegalIndexContentDescription = accessibilityStringEnhancer.toAccessibleText(it.second.legalIndex),
                secondCardDetailValue = it.second.value
            )
        )
    }

    /**
     * Produces one line per mention, formatted as "index text", with no trailing newline; an empty
     * list gives an empty string.
     */
    fun formatLegalMentions(legalMentions: List<CardUpgradeOffersComparisonLegalMentions>): String = legalMentions
        .joinToString(separator = "\n") { "${it.legalIndex} ${it.text}" }

    companion object {
    }
}
