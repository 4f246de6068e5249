/*
 * Runs OffersComparisonInteractor through a real repository, OffersComparisonRenderer and
 * OffersComparisonMapper. It uses Robolectric because the renderer needs Android resources. Every
 * view call is recorded as a tagged string in `shown`, and the assertions compare the whole
 * sequence. Cards built by `card` share one legal index and one option list and differ only in fee
 * and ceiling. With two cards, loadComparison is expected to call showComparison, then
 * showCardDetails, then showLegalMentions. With one card, the comparison call is left out.
 */
package fr.lorveto.cardupgrade

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.CardUpgradeOffersComparisonCardVisualViewModel
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonMapper
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonRenderer
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel
import fr.lorveto.cardupgrade.offerscomparison.interactor.OffersComparisonInteractor
import fr.lorveto.cardupgrade.offerscomparison.repository.CardUpgradeOffersComparisonRepository
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonCardDetails
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonData
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonInformation
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonLegalMentions
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonResponse
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OffersComparisonInteractorTest {

    /**
     * Filled in call order; the first test reads entries by position.
     */
    private val shown = mutableListOf<String>()

    private val view = object : OffersComparisonView {
        override fun showLegalMentions(legalMentions: String) { shown += "legal:$legalMentions" }
        override fun showComparison(
            generalInformationTitleViewModel: OffersComparisonViewModel.CardUpgradeOffersComparisonDetailViewModel,
            comparisonItems: List<OffersComparisonViewModel>,
        ) {
            // The header carries each card's first general information value (the fee). That row
            // does not reappear among the compared rows.
            shown += "header:${generalInformationTitleViewModel.firstContribution}|${generalInformationTitleViewModel.secondContribution}"
            // Detail rows become "title=first/second" and section titles become "#title". Any
            // other row type prints "?", so an unexpected type shows up in the assertion.
            shown += "rows:" + comparisonItems.joinToString(",") {
                when (it) {
                    is OffersComparisonViewModel.DetailViewModel -> it.firstCardDetailTitle + "=" + it.firstCardDetailValue + "/" + it.secondCardDetailValue
                    is OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel -> "#" + it.title
                    else -> "?"
                }
            }
        }
        override fun showError() { shown += "error" }
        override fun showCardDetails(cardVisuals: List<CardUpgradeOffersComparisonCardVisualViewModel>) {
            // Card name and legal index are joined with no separator, e.g. "Visa Classic(1)".
            shown += "cards:" + cardVisuals.joinToString(",") { it.cardName + it.legalIndex }
        }
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * Legal index defaults to an empty string when the line has no mention.
     */
    private fun info(name: String, value: String, legal: String = "") =
        JsonCardUpgradeOffersComparisonInformation(name, value, legal)

    /**
     * The fee line carries legal index "(2)", but only a "(1)" mention is supplied. Only "(1)" is
     * expected among the displayed mentions.
     */
    private fun card(name: String, fee: String, ceiling: String) = JsonCardUpgradeOffersComparisonCardDetails(
        cardName = name,
        cardLegalIndex = "(1)",
        generalInformation = listOf(info("Cotisation", fee, "(2)"), info("Plafond", ceiling)),
        mainOptions = listOf(info("Sans contact", "Oui")),
        mainWarranties = emptyList(),
        associatedServices = emptyList()
    )

    /**
     * Each call builds its own repository and cache from the given cards plus the single "(1)"
     * legal mention.
     */
    private fun interactor(vararg cards: JsonCardUpgradeOffersComparisonCardDetails): OffersComparisonInteractor {
        val response = JsonCardUpgradeOffersComparisonResponse(
            JsonCardUpgradeOffersComparisonData(cards.toList(), listOf(JsonCardUpgradeOffersComparisonLegalMentions("(1)", "Offre soumise à conditions")))
        )
        val dataSource = object : DataSource<Unit, JsonCardUpgradeOffersComparisonResponse> {
            override fun execute(param: Unit) = response
            override fun validate(param: Unit) {}
        }
        val repository = CardUpgradeOffersComparisonRepository(dataSource, CacheManager(SimpleArrayMap(), 5000L), reporter)
        // The section titles expected in the rows, such as "Principales options", do not appear in
        // the input data.
        val resources = RuntimeEnvironment.getApplication().resources
        val enhancer = AccessibilityStringEnhancer()
        // Returns the CardType ordinal as the visual, so no real visual lookup is needed.
        val visuals = object : CardVisualProvider {
            override fun getCardVisualByType(cardType: CardType, debitType: String?) = cardType.ordinal
        }
        // The same enhancer instance is given to the mapper and the renderer.
        return OffersComparisonInteractor(repository, OffersComparisonRenderer(view, OffersComparisonMapper(visuals, enhancer), resources, enhancer))
    }

    @Test
    fun twoCardsAreComparedRowByRow() {
        interactor(card("Visa Classic", "4 €/mois", "1 500 €"), card("Visa Premier", "11 €/mois", "3 000 €")).loadComparison()

        assertEquals("header:4 €/mois|11 €/mois", shown[0])
        // The ceiling row pairs the two cards' values. The empty warranty and service lists still
        // produce their section titles, with no rows under them.
        assertEquals("rows:Plafond=1 500 €/3 000 €,#Principales options,Sans contact=Oui/Oui,#Principales garanties,#Services associés", shown[1])
        // After the comparison, the card details come before the legal mentions.
        assertEquals(listOf("cards:Visa Classic(1),Visa Premier(1)", "legal:(1) Offre soumise à conditions"), shown.drop(2))
    }

    @Test
    fun aSingleCardShowsNoComparison() {
        interactor(card("Visa Classic", "4 €/mois", "1 500 €")).loadComparison()

        // With one card there is no header or rows entry at all; only the cards and legal mentions
        // are shown.
        assertEquals(listOf("cards:Visa Classic(1)", "legal:(1) Offre soumise à conditions"), shown)
    }
}
