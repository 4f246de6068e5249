/*
 * Drives the options step presenter through its lifecycle over a hand-built form state that holds
 * one debit option, two visual options with yearly fees and one associated card. The interactor
 * and the assertions share the same form state object, so a selection made through the presenter
 * can be read back from its handler fields. The fake view records each rendering as text: the
 * offered options with their check marks, the contributions title with its line count, and
 * incompatibility messages. Each showOptions call replaces offered, so later selections pick from
 * the latest list. JUnit makes a new instance for each test, so shown and form start fresh in each
 * one.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter
import fr.lorveto.cardupgrade.form.infrastructure.FormPresenter
import fr.lorveto.cardupgrade.form.infrastructure.FormView
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeFormInteractor
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormPrice
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The card upgrade's card options step: a visual the chosen debit allows is added with its fee, another is refused, and "none" clears it. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeCardOptionsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private var offered = emptyList<CardUpgradeFormOptionViewModel>()
    /**
     * The debit entry's last argument names "bleu". The test expects "bleu" to be accepted and
     * "or" to be refused as incompatible with this debit. The two visuals cost 12 and 24 per year.
     */
    private val form = CardUpgradeFormState().apply {
        entries = listOf(
            CardUpgradeFormOption(OptionCategory.DEBIT, "differe", null, null, false, true, listOf("bleu")),
            CardUpgradeFormOption(OptionCategory.VISUAL, "bleu", CardUpgradeFormPrice(BigDecimal("12"), "year"), null, false, true, null),
            CardUpgradeFormOption(OptionCategory.VISUAL, "or", CardUpgradeFormPrice(BigDecimal("24"), "year"), null, false, true, null))
        // Preset as the main choice, so the incompatibility message names it by its display name.
        primaryHandler = CardUpgradeFormOptionViewModel(id = "differe", name = "Débit différé", isOwned = false, isEligible = true,
            description = null, mention = null, isSelected = true, detail = null, isDisabled = false)
        // The associated card whose name titles the contributions line.
        initialisationSteps = listOf(CardUpgradeInitialisationAssociatedCard("VP", "OF-VP", "Visa Premier", true, 3000, 1000, true,
            CardUpgradeInitialisationPrice(BigDecimal("134"), "year"), null))
    }

    private val options = FormPresenter(CardUpgradeFormInteractor(
        CardUpgradeFormPresenter(object : FormView {
            override fun showOptions(options: List<CardUpgradeFormOptionViewModel>, hasOptionSelected: Boolean) {
                // Kept so the test can select the same view model instances the presenter has just
                // offered.
                offered = options
                shown += options.joinToString(prefix = "visuals (chosen $hasOptionSelected): ") { it.name + if (it.isSelected) " [x]" else " [ ]" }
            }
            override fun showDocuments(options: List<CardUpgradePdfViewModel>) { shown += "documents" }
            override fun showContributions(title: String, contributions: List<CardSelectionItem>, hasPaidOption: Boolean, hasCardOption: Boolean) {
                shown += "$title: ${contributions.size} line(s), paid option $hasPaidOption"
            }
            override fun showIncompatibleMessage(message: String) { shown += message }
        }, app.resources, AssociatedOptionsTransformer(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()),
            ContributionsFormatter(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer())),
        form
    ))

    @Test
    fun `a visual the debit allows is added with its fee, another is refused, and none clears the choice`() {
        options.onStart()
        options.onConfirm()
        // Picking "bleu" renders the list again with it checked, and the onStop that follows shows
        // one contribution line with a paid option.
        options.onOptionSelected(offered.first { it.id == "bleu" })
        options.onStop()
        // "or" is refused: only the message is recorded and the options are not rendered again.
        options.onOptionSelected(offered.first { it.id == "or" })
        // The last offered entry is the "Aucune option" choice. Picking it unchecks "bleu", and
        // the next onStop shows no line and no paid option.
        options.onOptionSelected(offered.last())
        options.onStop()

        assertEquals(listOf(
            "visuals (chosen false): bleu [ ], or [ ], Aucune option [ ]",
            "visuals (chosen true): bleu [x], or [ ], Aucune option [ ]",
            "Cotisations Visa Premier: 1 line(s), paid option true",
            "L'option or n'est pas compatible avec l'option Débit différé.",
            "visuals (chosen true): bleu [ ], or [ ], Aucune option [x]",
            "Cotisations Visa Premier: 0 line(s), paid option false"), shown)
        // The "none" choice is kept as a secondary handler with an empty id, not as null.
        assertEquals("", form.secondaryHandler?.id)
    }

    @Test
    fun `coming back to the step shows the visual kept with its fee`() {
        // Stands for a return to the step with "bleu" already kept, so onConfirm alone has to
        // restore its check mark.
        form.secondaryHandler = CardUpgradeFormOptionViewModel(id = "bleu", name = "bleu", isOwned = false, isEligible = true,
            description = null, mention = null, isSelected = true, detail = null, isDisabled = false)
        options.onConfirm()

        assertEquals(listOf("visuals (chosen true): bleu [x], or [ ], Aucune option [ ]"), shown)
        // Confirming also stores the visual's fee as a select option at key 4 of
        // optionGroupsSecondary, with the 12-per-year price of the matching entry.
        assertEquals(listOf(CardPriceOption.SelectOption("bleu", BigDecimal("12"), "year", false)), form.optionGroupsSecondary[4])
    }
}
