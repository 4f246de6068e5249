/*
 * Drives AssociatedServicesController, AssociatedServicesInteractor and
 * AssociatedServicesPresenter against one shared CardUpgradeFormState. The view records each call
 * as text and keeps the latest offered options in `offered`, from which the tests pick what to
 * select. The form holds a chosen DEBIT option "differe" whose allowed list names only "acsi". It
 * also holds two priced OTHER options, a locked "biometric" option, the document block for "acsi"
 * and the chosen new card. The first two tests check the option list, the fee summary, refusal
 * messages and the form's infrastructureHandlers. The last test binds a reused ServiceViewHolder
 * row and clicks it.
 */
package fr.lorveto.cardupgrade.associatedservices

import android.widget.FrameLayout
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesListener
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesController
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesPresenter
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesView
import fr.lorveto.cardupgrade.associatedservices.interactor.AssociatedServicesInteractor
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionsDisplayModel
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormPrice
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices.ServiceViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The card upgrade's services step: the other options of the new card are offered, those the chosen debit allows are added with their price. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeAssociatedServicesTest {

    /**
     * Robolectric application whose resources feed the formatters and the presenter's French
     * texts.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Replaced on each showOptions call. Tests must trigger that call before picking an option
     * from it.
     */
    private var offered = emptyList<CardUpgradeFormOptionViewModel>()
    private val form = CardUpgradeFormState().apply {
        // "differe"'s last argument lists "acsi", the one OTHER option the tests show it accepts.
        // "biometric" is the only entry with the flag pair (true, false), and it is the only one
        // rendered as locked.
        entries = listOf(
            CardUpgradeFormOption(OptionCategory.DEBIT, "differe", null, null, false, true, listOf("acsi")),
            CardUpgradeFormOption(OptionCategory.OTHER, "acsi", CardUpgradeFormPrice(BigDecimal("24.00"), "year"), null, false, true, null),
            CardUpgradeFormOption(OptionCategory.OTHER, "cvvd", CardUpgradeFormPrice(BigDecimal("0.00"), "year"), null, false, true, null),
            CardUpgradeFormOption(OptionCategory.OTHER, "biometric", null, null, true, false, null))
        // The block for "acsi" supplies its shown name "Assurance" and the one document "Notice".
        // "cvvd" and "biometric" have no block, so they are shown by their ids.
        stepBlocks = listOf(CardUpgradeOptionsChoiceScreen("acsi", "Assurance", "Vos achats assurés", listOf(CardUpgradePdf("Notice", "https://doc.test/n", 1)), ""))
        // The chosen debit, already selected.
        primaryHandler = CardUpgradeFormOptionViewModel(id = "differe", name = "Débit différé", isOwned = false, isEligible = true,
            description = null, mention = null, isSelected = true, detail = null, isDisabled = false)
        // The chosen new card, priced 134 per year. The summary title is expected as "Cotisation "
        // followed by its label.
        initialisationSteps = listOf(CardUpgradeInitialisationAssociatedCard("VP", "OF-VP", "Visa Premier", true, 3000, 1000, true,
            CardUpgradeInitialisationPrice(BigDecimal("134"), "year"), null))
    }

    private val services = AssociatedServicesController(AssociatedServicesInteractor(
        AssociatedServicesPresenter(object : AssociatedServicesView {
            override fun showContributionSummary(title: String, contributions: List<CardSelectionItem>, hasPaidOptions: Boolean, hasOwnedContributions: Boolean) {
                // Records only the title, the number of contribution lines and whether a paid
                // option is among them.
                shown += "$title: ${contributions.size} lines, paid options $hasPaidOptions"
            }
            override fun showOptions(options: CardUpgradeFormOptionsDisplayModel) {
                offered = options.options
                // Each option is shown as its name, "[x]" or "[ ]" for its selection, and "
                // locked" when disabled.
                shown += options.optionsDescription + ": " + options.options.joinToString {
                    it.name + (if (it.isSelected) " [x]" else " [ ]") + (if (it.isDisabled) " locked" else "")
                }
            }
            override fun showOtherOptions(otherOptions: List<CardUpgradePdfViewModel>) { shown += otherOptions.joinToString(prefix = "documents: ") { it.pdfName } }
            override fun showSelectionMessage(message: String) { shown += message }
        }, AssociatedOptionsTransformer(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()),
            ContributionsFormatter(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()), app.resources),
        form
    ))

    @Test
    fun `an option the debit allows is added with its price, shown in the fees, and can be removed`() {
        services.loadServices()
        services.confirmSelection()
        // Picks the option from the latest offered list. "acsi" is accepted because the chosen
        // debit lists it.
        services.selectOption(offered.first { it.id == "acsi" })
        services.refreshServices()
        services.unselectOption(offered.first { it.id == "acsi" })
        services.refreshServices()

        // The recorded calls cover the whole sequence. While "acsi" (24.00) is selected, the
        // options show [x] and the summary has 1 line with a paid option. After the unselect, the
        // summary has 0 lines and no paid option.
        assertEquals(listOf(
            "documents: Notice", "Autres options: Assurance [ ], cvvd [ ], biometric [ ] locked",
            "documents: Notice", "Autres options: Assurance [x], cvvd [ ], biometric [ ] locked",
            "Cotisation Visa Premier: 1 lines, paid options true",
            "documents: Notice", "Autres options: Assurance [ ], cvvd [ ], biometric [ ] locked",
            "Cotisation Visa Premier: 0 lines, paid options false"), shown)
        // After the unselect, no option remains in infrastructureHandlers.
        assertEquals(emptyList<String>(), form.infrastructureHandlers.map { it.id })
    }

    @Test
    fun `an option the chosen debit does not allow is refused with a message`() {
        // confirmSelection alone fills `offered`. Clearing `shown` afterwards leaves only what the
        // refused selection produces.
        services.confirmSelection()
        shown.clear()
        // "cvvd" is not in "differe"'s allowed list.
        services.selectOption(offered.first { it.id == "cvvd" })

        // The message names the refused option and then the debit id. No option list is re-shown
        // alongside it.
        assertEquals(listOf("L'option cvvd comprend déjà l'option differe."), shown)
        // The refused option is not stored in the form.
        assertEquals(emptyList<String>(), form.infrastructureHandlers.map { it.id })
    }

    @Test
    fun `a row reused for a locked option does not select the option it showed before`() {
        // Ids passed to onOptionSelected by the row.
        val picked = mutableListOf<String>()
        val listener = object : AssociatedServicesListener {
            override fun showErrorMessage(message: String, errorCode: Int) = Unit
            override fun onOptionSelected(cardUpgradeFormOption: CardUpgradeFormOptionViewModel) { picked += cardUpgradeFormOption.id }
            override fun onOptionUnselected(cardUpgradeFormOption: CardUpgradeFormOptionViewModel) = Unit
        }
        // Builds an option that differs only by id (also used as its name) and by whether it is
        // disabled.
        fun option(id: String, locked: Boolean) = CardUpgradeFormOptionViewModel(id = id, name = id, isOwned = false, isEligible = true,
            description = null, mention = null, isSelected = false, detail = null, isDisabled = locked)
        // Creates the row against a plain FrameLayout parent.
        val row = ServiceViewHolder.create(FrameLayout(app))

        // Binding an unlocked option first gives the row click handling for "acsi".
        row.bind(option("acsi", locked = false), listener)
        row.bind(option("biometric", locked = true), listener)
        // The click comes after rebinding to the locked option. Selecting neither the old "acsi"
        // nor the locked "biometric" is expected.
        row.itemView.performClick()

        assertEquals(emptyList<String>(), picked)
    }
}
