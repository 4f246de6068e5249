/*
 * Builds a form state in which an owned card with its current package is upgraded to a card with a
 * new package and a different account, then checks what the summary step shows through a recording
 * view. The form helper varies only the current and the new insurance labels, and step wires a new
 * presenter, interactor and navigator around a given form. All views write into the same shown
 * list. The secondary action renders the package label, the insurance comparison and the
 * documents, and the primary action renders the fee lines.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryPresenter
import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryView
import fr.lorveto.cardupgrade.form.infrastructure.FormNavigator
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeSummaryInteractor
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationEspritLibreDetails
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeCardChoiceScreen
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The card upgrade's Esprit Libre step: the new package, its account and documents, and whether the insurance changes. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeEspritLibreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()

    /**
     * Either label may be null. A null new label leads to no insurance line at all, as the second
     * test expects.
     */
    private fun form(currentInsurance: String?, newInsurance: String?) = CardUpgradeFormState().apply {
        // The owned card's package details carry the current insurance label. The associated
        // card's details carry the new one, with the new account number last.
        initialisationItems = listOf(CardUpgradeInitialisationOwnedCard("C1", "4974XXXXXXXX1128", "00012345678", "Compte de chèques", "CL",
            "Visa Classic", "ecv", 1500, 500, true, CardUpgradeInitialisationEspritLibreDetails("Esprit Libre Essentiel", currentInsurance, null, null),
            emptyList(), false))
        initialisationSteps = listOf(CardUpgradeInitialisationAssociatedCard("VP", "OF-VP", "Visa Premier", true, 3000, 1000, true,
            CardUpgradeInitialisationPrice(BigDecimal("134"), "year"),
            CardUpgradeInitialisationEspritLibreDetails("Esprit Libre Référence", newInsurance, null, "00098765432")))
        // The first screen gives the package's information text and documents, the second the
        // insurance information text. The expected documents leave out the one without a link and
        // list Tarifs before Conditions, the reverse of their order here.
        stepDataList = listOf(
            CardUpgradeCardChoiceScreen("ESPRIT LIBRE RÉFÉRENCE", listOf(CardUpgradePdf("Conditions", "https://doc.test/c", 2),
                CardUpgradePdf("Sans lien", null, 0), CardUpgradePdf("Tarifs", "https://doc.test/t", 1)), "La formule complète"),
            CardUpgradeCardChoiceScreen("Assurance Sérénité", emptyList(), "Vos moyens de paiement assurés"))
        // Puts the card fee into group 0, so the primary action shows one line flagged as a card
        // fee.
        optionGroupsPrimary[0]?.add(CardPriceOption.CardOption("Visa Premier", BigDecimal("134"), "year", false))
    }

    private fun step(form: CardUpgradeFormState) = FormNavigator(CardUpgradeSummaryInteractor(CardSummaryPresenter(object : CardSummaryView {
        override fun showPackageLabel(packageLabel: String, packageLabelInformation: String?, accountNumberMessage: String) {
            shown += "$packageLabel ($packageLabelInformation) $accountNumberMessage"
        }
        override fun showContributionsList(contributions: List<CardSelectionItem>, hasCardOption: Boolean, ownedCardMessage: String?) {
            shown += "fees: ${contributions.size} line(s), card fee $hasCardOption"
        }
        override fun showPdfs(pdfs: List<CardUpgradePdfViewModel>) { shown += pdfs.joinToString(prefix = "documents: ") { it.pdfName } }
        override fun showInsuranceLabel(isInsuranceLabelDifferent: Boolean, associatedInsuranceLabelEvolve: String,
                                        associatedInsuranceLabelInformation: String, currentLabelMessage: String?, isLabelUpdated: Boolean) {
            shown += "insurance $associatedInsuranceLabelEvolve ($associatedInsuranceLabelInformation), before: $currentLabelMessage, changes: $isLabelUpdated"
        }
    }, ContributionsFormatter(CurrencyFormatter(), app.resources, AccessibilityStringEnhancer()), app.resources, AccountNumberFormatter(app.resources)), form))

    /**
     * Built with the same formatter on the new package's account, so the expected line follows
     * whatever that formatter produces.
     */
    private val account = "Compte n° " + AccountNumberFormatter(app.resources).formatLastEight("00098765432")

    @Test
    fun `the new package is shown with its account, a changing insurance and its linked documents, and its fees`() {
        val esprit = step(form("Assurance Classique", "Assurance Sérénité"))
        // Secondary before primary, which is why the fee line comes last in the expected list.
        esprit.onSecondaryAction()
        esprit.onPrimaryAction()

        // The labels differ, so changes is true, and the former insurance is shown with its
        // "Assurance actuelle" prefix.
        assertEquals(listOf("Esprit Libre Référence (La formule complète) $account",
            "insurance Assurance Sérénité (Vos moyens de paiement assurés), before: Assurance actuelle : Assurance Classique, changes: true",
            "documents: Tarifs, Conditions", "fees: 1 line(s), card fee true"), shown)
    }

    @Test
    fun `an insurance kept as it is is not shown as a change, and a package without insurance shows none`() {
        // Equal labels still give an insurance line, but with changes false.
        step(form("Assurance Sérénité", "Assurance Sérénité")).onSecondaryAction()
        // A null new insurance leaves only the package line and the documents.
        step(form("Assurance Classique", null)).onSecondaryAction()

        assertEquals(listOf("Esprit Libre Référence (La formule complète) $account",
            "insurance Assurance Sérénité (Vos moyens de paiement assurés), before: Assurance actuelle : Assurance Sérénité, changes: false",
            "documents: Tarifs, Conditions",
            "Esprit Libre Référence (La formule complète) $account", "documents: Tarifs, Conditions"), shown)
    }
}
