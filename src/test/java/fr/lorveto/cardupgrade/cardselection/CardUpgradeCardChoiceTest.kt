/*
 * Drives CardSelectionController, CardSelectionInteractor and CardSelectionMapper against a shared
 * CardUpgradeFormState, with the view recording each call as text. Each test fills
 * form.initialisationItems, and optionally form.stepDataList, before calling reloadCards. The rest
 * of the flow (selecting an owned card, refreshing, selecting a product by label) writes the offer
 * code, subtitle and price option back into the form. The flipper's source answers true for every
 * boolean flag. View texts are compared after `plain`, and the expected account numbers come from
 * AccountNumberFormatter itself rather than being hard-coded.
 */
package fr.lorveto.cardupgrade.cardselection

import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionController
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionMapper
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeNewCardViewModel
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel
import fr.lorveto.cardupgrade.cardselection.interactor.CardSelectionInteractor
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeCardChoiceScreen
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The card upgrade's card choice: the owned card to upgrade, then the new card, whose offer, price and documents are kept. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeCardChoiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * A new JUnit instance per test means a new form per test. stepDataList stays unset in the
     * lone-card test.
     */
    private val form = CardUpgradeFormState()

    /**
     * The offer code is "OF-" plus the label, which is what form.code is expected to hold once the
     * card is chosen. Every offer costs 11.50 with period "M".
     */
    private fun upgrade(label: String, eligible: Boolean) = CardUpgradeInitialisationAssociatedCard(
        "P-$label", "OF-$label", label, eligible, 3000, 1000, false, CardUpgradeInitialisationPrice(BigDecimal("11.50"), "M"), null)

    /**
     * The id also ends the masked card number and the account number. The limits 1500 and 500 are
     * what the lone-card tooltip formats.
     */
    private fun owned(id: String, vararg upgrades: CardUpgradeInitialisationAssociatedCard) = CardUpgradeInitialisationOwnedCard(
        id, "4974XXXXXXXX$id", "0001234567$id", "Compte de chèques", "CL", "Visa Classic", "ecv", 1500, 500, false, null, upgrades.toList(), false)

    private val choice = CardSelectionController(CardSelectionInteractor(
        CardSelectionMapper(object : CardSelectionView {
            override fun showAssociatedCards(associatedCards: List<CardUpgradeNewCardViewModel>) {
                // Each new card is shown as its label, "*" when selected, then its warning text.
                shown += associatedCards.joinToString(prefix = "new: ") { "${it.productLabel}${if (it.isSelected) "*" else ""} ${it.warningText}" }
            }
            override fun showContributions(contributions: List<CardSelectionItem>, hasOwnedCard: Boolean, comment: String?) { shown += "contributions" }
            override fun showOwnedCards(ownedCards: List<CardUpgradeOwnedCardViewModel>) {
                // Owned card ids, with "*" on the selected one.
                shown += ownedCards.joinToString(prefix = "owned: ") { it.cardId + if (it.isSelected) "*" else "" }
            }
            override fun showPdfs(cardUpgradePdf: List<CardUpgradePdfViewModel>) { shown += cardUpgradePdf.joinToString(prefix = "pdfs: ") { it.pdfName } }
            override fun showEmptyPdfs() { shown += "no pdf" }
            // Called when there is a single owned card. It records that card's id and tooltip.
            override fun showFirstCard(ownedCard: CardUpgradeOwnedCardViewModel) { shown += "only ${ownedCard.cardId}: ${ownedCard.tooltipContent}" }
        }, object : CardVisualProvider {
            // Every visual is 0, since visuals are not checked here.
            override fun getCardVisualByType(cardType: CardType, debitType: String?) = 0
        }, ContributionsFormatter(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()), AccountNumberFormatter(app.resources),
            app.resources, CurrencyFormatter(), FeatureFlipper(object : FeatureFlagSource {
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = true
            }, false, emptyList(), sessionOf(ProfileType.PART))),
        form
    ))

    /**
     * Replaces each regex whitespace match with a plain space, so formatted amounts compare as
     * typed.
     */
    private fun String.plain() = replace(Regex("\\s"), " ")

    @Test
    fun `the owned card is chosen, then an eligible new card, whose offer, price and sorted documents are kept`() {
        // Two owned cards, so the list path is taken rather than the lone-card one. "C1" has one
        // eligible and one ineligible offer.
        form.initialisationItems = listOf(owned("C1", upgrade("Visa Premier", true), upgrade("Visa Infinite", false)), owned("C2", upgrade("Visa Premier", true)))
        // The documents carry the last values 2, 0 and 1, and the middle one has no link. The
        // expected "Conditions, Tarifs" shows them ordered by that value (1 then 2), with the
        // linkless one left out.
        form.stepDataList = listOf(CardUpgradeCardChoiceScreen("Visa Premier", listOf(CardUpgradePdf("Tarifs", "https://doc.test/t", 2),
            CardUpgradePdf("Sans lien", null, 0), CardUpgradePdf("Conditions", "https://doc.test/c", 1)), ""))
        // The expected texts record, in order: the owned list, the owned list with C1 selected,
        // the new cards, the new cards with the first one selected, then the documents.
        choice.reloadCards()
        choice.selectCard("C1")
        choice.refreshCardSelection()
        choice.selectProduct("Visa Premier")

        // The eligible text names the owned card's label and account type plus the last eight
        // characters of its account number, as formatted by formatLastEight.
        val eligible = "Votre carte Visa Classic associée au compte Compte de chèques n° " +
            AccountNumberFormatter(app.resources).formatLastEight("0001234567C1") + " peut évoluer."
        // The ineligible offer gets the generic "cannot evolve for now" text instead of the
        // account sentence.
        assertEquals(listOf("owned: C1, C2", "owned: C1*, C2",
            "new: Visa Premier $eligible, Visa Infinite Votre carte ne peut pas évoluer pour le moment.",
            "new: Visa Premier* $eligible, Visa Infinite Votre carte ne peut pas évoluer pour le moment.",
            "pdfs: Conditions, Tarifs"), shown.map { it.plain() })
        assertEquals("OF-Visa Premier", form.code)
        // The first primary option group holds one card option: the label, 11.50, "M" and false.
        assertEquals(listOf(CardPriceOption.CardOption("Visa Premier", BigDecimal("11.50"), "M", false)), form.optionGroupsPrimary[0])
    }

    @Test
    fun `a lone owned card opens at once with its lone new card chosen`() {
        // One owned card with one eligible offer.
        form.initialisationItems = listOf(owned("C9", upgrade("Visa Premier", true)))
        choice.reloadCards()

        // The last call opens the lone card directly. Its tooltip formats 1500 as "1 500 €" and
        // 500 as "500 €".
        assertEquals("only C9: Plafond de paiement : 1 500 € – Plafond de retrait : 500 €", shown.last().plain())
        // Before that, "no pdf" is shown because stepDataList was never set, and the lone offer is
        // shown already selected.
        assertEquals(listOf("no pdf", "new: Visa Premier* " +
            "Votre carte Visa Classic associée au compte Compte de chèques n° ${AccountNumberFormatter(app.resources).formatLastEight("0001234567C9")} peut évoluer."),
            shown.dropLast(1).map { it.plain() })
        assertEquals("OF-Visa Premier", form.code)
        // The subtitle holds the owned card id.
        assertEquals("C9", form.subtitle)
    }
}
