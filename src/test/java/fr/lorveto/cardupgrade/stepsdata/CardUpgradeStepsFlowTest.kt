/*
 * Runs the card upgrade steps controller over its real interactor, repository and presenter. The
 * data source parses the `answer` JSON, or throws a NetworkException when it is null. The
 * controller reads the owned and chosen cards from the shared form state, loads the steps' texts
 * and documents into the form, and logs its view calls in `shown`. The cards' espritLibre details
 * decide whether the flow offers and then enters the espritLibre step or the debit type step.
 * onBackPressed with a step number empties that step's secondary option group in the form.
 */
package fr.lorveto.cardupgrade.stepsdata

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationEspritLibreDetails
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataController
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataPresenter
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataView
import fr.lorveto.cardupgrade.stepsdata.interactor.CardUpgradeStepsDataInteractor
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsRepository
import fr.lorveto.cardupgrade.stepsdata.repository.JsonCardUpgradeStepsDataResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The card upgrade's steps: the steps' texts and documents are loaded, then the flow goes through the Esprit Libre step only for a card that has it, and going back drops a step's prices. */
class CardUpgradeStepsFlowTest {

    /**
     * View calls in order across init, start and the step click.
     */
    private val shown = mutableListOf<String>()
    private val form = CardUpgradeFormState()
    /**
     * JSON body for the steps' texts. When it is null, execute throws a NetworkException, as in
     * the second test.
     */
    private var answer: String? = null

    /**
     * One details object, attached to both the owned card and its upgrade when a test asks for it,
     * so both sides carry the same details.
     */
    private val espritLibre = CardUpgradeInitialisationEspritLibreDetails("Esprit Libre Référence", null, null, "00012345678")

    /**
     * Upgrade target card priced 134 per year, with or without the details. All its other
     * arguments are fixed.
     */
    private fun upgrade(withEspritLibre: Boolean) = CardUpgradeInitialisationAssociatedCard("VP", "OF-VP", "Visa Premier", true, 3000, 1000, true,
        CardUpgradeInitialisationPrice(BigDecimal("134"), "year"), if (withEspritLibre) espritLibre else null)

    /**
     * Owned card whose upgrade list holds one card built with the same flag, so the owned card and
     * its upgrade agree on the details.
     */
    private fun owned(withEspritLibre: Boolean) = CardUpgradeInitialisationOwnedCard("C1", "4974XXXXXXXX1128", "00012345678", "Compte de chèques",
        "CL", "Visa Classic", "ecv", 1500, 500, true, if (withEspritLibre) espritLibre else null, listOf(upgrade(withEspritLibre)), false)

    private val steps = CardUpgradeStepsDataController(CardUpgradeStepsDataInteractor(
        CardUpgradeStepsRepository(object : DataSource<Unit, JsonCardUpgradeStepsDataResponse> {
            override fun execute(param: Unit): JsonCardUpgradeStepsDataResponse =
                NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonCardUpgradeStepsDataResponse::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, "https://cdn.test"),
        CardUpgradeStepsDataPresenter(object : CardUpgradeStepsDataView {
            override fun showOptionsScreen() { shown += "Esprit Libre step" }
            override fun showCardChoiceScreen() { shown += "debit type step" }
            override fun setEspritLibreAvailable(hasEspritLibre: Boolean) { shown += "Esprit Libre in the steps: $hasEspritLibre" }
            override fun navigateToNextStep() { shown += "card choice" }
        }),
        form
    ))

    @Test
    fun `the steps' documents are loaded, and a card with Esprit Libre goes through its step`() {
        // The card choice entry has one pdf with a relative url and one with a blank url, so both
        // cases can be checked after mapping.
        answer = """{"data":{"card_choice_screen":[{"product":"Visa Premier","mentions":"m","pdf":[{"nom":"Tarifs","url":"/t.pdf","sortId":1},{"nom":"Vide","url":" ","sortId":2}]}],
            "options_choice_screen":[{"product":"acsi","libelle":"Assurance","information":"i","mentions":"","pdf":[]}],
            "summary_screen":[{"product":"Visa Premier","information":"i","mentions":"","pdf":[]}]}}"""
        // Items are set before init and start. Together those two calls log the availability and
        // then navigateToNextStep.
        form.initialisationItems = listOf(owned(true))
        steps.init()
        steps.start()
        // The chosen upgrade is set after start, just before the click that picks the next screen.
        form.initialisationSteps = listOf(upgrade(true))
        steps.onStep1Clicked()

        assertEquals(listOf("Esprit Libre in the steps: true", "card choice", "Esprit Libre step"), shown)
        assertEquals(listOf(CardUpgradePdf("Tarifs", "https://cdn.test/t.pdf", 1), CardUpgradePdf("Vide", null, 2)), form.stepDataList.single().pdf)
        // stepBlocks holds the options_choice_screen entries. Only their libelle is compared.
        assertEquals(listOf("Assurance"), form.stepBlocks.map { it.libelle })
    }

    @Test
    fun `a card without Esprit Libre goes to the debit type, unreachable texts still let the flow start, and back drops the step's prices`() {
        form.initialisationItems = listOf(owned(false))
        form.initialisationSteps = listOf(upgrade(false))
        // The ?.add relies on the form already having a group at key 3, or the last assertion
        // would see null. The price added there is what onBackPressed(3) must remove.
        form.optionGroupsSecondary[3]?.add(CardPriceOption.SelectOption("acsi", BigDecimal("24"), "year", false))
        // answer stays null, so loading the texts fails, but init and start still reach the card
        // choice.
        steps.init()
        steps.start()
        steps.onStep1Clicked()
        // Going back from step 3 empties group 3 but keeps the key, so the group reads as an empty
        // list and not null.
        steps.onBackPressed(3)

        assertEquals(listOf("Esprit Libre in the steps: false", "card choice", "debit type step"), shown)
        // The failed load leaves stepDataList empty.
        assertEquals(emptyList<Any>(), form.stepDataList)
        assertEquals(emptyList<CardPriceOption>(), form.optionGroupsSecondary[3])
    }
}
