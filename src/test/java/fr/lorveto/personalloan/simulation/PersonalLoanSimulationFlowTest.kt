/*
 * Drives the pre-approved loan path over one shared LoanState. AmountInputController checks the
 * typed amount against the purpose's range, and SimulationInteractorPresenter fetches nine
 * simulations from a fake source and keeps the recommended one. SimulationInteractorForwarder then
 * sends that choice for validation. Each view appends its calls to events, so the tests assert the
 * whole order of screen changes. The fields recommended and validated steer the fakes' answers
 * between calls, and the second test skips the amount step by setting projectAmount itself.
 */
package fr.lorveto.personalloan.simulation

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.poka.infrastructure.AmountInputController
import fr.lorveto.personalloan.poka.infrastructure.AmountRangePresenter
import fr.lorveto.personalloan.poka.infrastructure.AmountView
import fr.lorveto.personalloan.poka.infrastructure.PersonalLoanAmountRangeDisplayModel
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder
import fr.lorveto.personalloan.poka.interactor.AmountInteractor
import fr.lorveto.personalloan.simulation.infrastructure.SimulationInteractorPresenter
import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView
import fr.lorveto.personalloan.simulation.infrastructure.SimulationView
import fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator
import fr.lorveto.personalloan.simulation.interactor.SimulationSubmitInteractor
import fr.lorveto.personalloan.simulation.interactor.SimulationValidationInteractor
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationRequest
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationResponse
import fr.lorveto.personalloan.simulation.repository.PersonalLoanSimulationRequest
import fr.lorveto.personalloan.simulation.repository.SimulationRepository
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.ui.view.AmountFormatter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan (pre-approved): amount within the purpose's range, the bank's simulations, then validating the recommended one. */
@RunWith(RobolectricTestRunner::class)
class PersonalLoanSimulationFlowTest {

    /**
     * Collects every view callback of all three steps in call order.
     */
    private val events = mutableListOf<String>()
    private var range: PersonalLoanAmountRangeDisplayModel? = null
    private val state = LoanState().apply {
        // The purpose's ceiling is 75 000 and its floor 500: the test expects 80 000 not to be
        // prefilled and 499 to turn next off.
        personalLoans = listOf(PersonalLoan("Prêt auto", "", listOf(PersonalLoanPurpose("AUTO", "Voiture", BigDecimal(75000), BigDecimal(500), 108, 12))))
        loanId = "AUTO"
        // insuranceName carries the project id here; it is what the simulation request and the
        // validation both send as PRJ-1.
        insuranceName = "PRJ-1"
    }
    private var requested: PersonalLoanSimulationRequest? = null
    /**
     * Durations flagged simulationPreconise in the generated list; with 48 alone exactly one
     * entry, S48, is recommended.
     */
    private var recommended = setOf(48)
    private var validated = true

    /**
     * Builds nine simulations for durations 12 to 108 in steps of 12, each referenced S plus its
     * duration, e.g. i = 4 gives S48 over 48 months. The list is rebuilt on every call, so a
     * change to recommended takes effect on the next execute.
     */
    private fun simulationsJson() = (1..9).joinToString(",", """{"simulationDTOList":[""", "]}") { i ->
        """{"referenceSimulation":"S${i * 12}","montantProjet":75000,"dureeProjet":${i * 12},"mensualiteProjetSansAssurance":700,"tnc":4.5,"taeg":4.9,
            "montantInterets":900,"montantFraisDossier":0,"montantTotalDu":75900,"indicateurEligibilitePret":"001","offrePromotionnelle":false,
            "simulationPreconise":${(i * 12) in recommended},"idMessage1":"","libelleMessage1":"","libelleMessage2":"","libelleMessage3":""}"""
    }

    /**
     * Shared by both repositories; it does nothing on logException.
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    private val amount = AmountInputController(AmountInteractor(
        AmountRangePresenter(object : AmountView {
            override fun showAmountRange(model: PersonalLoanAmountRangeDisplayModel) { range = model }
            override fun disableNext() { events += "next off" }
            override fun enableNext() { events += "next on" }
            override fun goToNextStep() { events += "to simulations" }
        }, RuntimeEnvironment.getApplication().resources, AmountFormatter(CurrencyFormatter(), RuntimeEnvironment.getApplication().resources)),
        state, UniversalLinkRepository().apply { amount = "80000" }
    ))
    private val simulate = SimulationInteractorPresenter(SimulationSubmitInteractor(
        SimulationRepository(object : DataSource<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse> {
            override fun validate(param: PersonalLoanSimulationRequest) {}
            override fun execute(param: PersonalLoanSimulationRequest): JsonPersonalLoanSimulationResponse =
                NetworkObjectMapper.mapper.readValue(simulationsJson(), JsonPersonalLoanSimulationResponse::class.java).also { requested = param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        state, SimulationListValidator(),
        SimulationViewPresenter(object : SimulationView {
            override fun showError() { events += "simulation error" }
            override fun showNextStep() { events += "to choice" }
        })
    ))
    /**
     * Validation takes the simulation chosen in the shared state and the project id from it, as
     * the logged "validate PRJ-1 S48" shows.
     */
    private val validate = SimulationInteractorForwarder(SimulationValidationInteractor(
        ValidateSimulationRepository(object : DataSource<JsonPersonalLoanValidateSimulationRequest, JsonPersonalLoanValidateSimulationResponse> {
            override fun validate(param: JsonPersonalLoanValidateSimulationRequest) {}
            override fun execute(param: JsonPersonalLoanValidateSimulationRequest) =
                JsonPersonalLoanValidateSimulationResponse(validated).also { events += "validate ${param.projectId} ${param.referenceSimulation}" }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        // The screen's names are swapped: "error" with the project id opens the validated project, "success" refreshes.
        fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter(object : SimulationValidationView {
            override fun showValidationError(errorMessage: String) { events += "open project $errorMessage" }
            override fun showValidationSuccess() { events += "refresh simulation" }
        }),
        state
    ))

    @Test
    fun `an amount in range is simulated and the recommended simulation is validated into the project`() {
        amount.loadAmountRange()
        assertNull(range!!.amount) // The link's 80000 is over the purpose's ceiling: not prefilled.
        // 499 is one under the floor, so only next off is expected. The submitted text has a
        // grouping space and must still reach the request as 75 000.
        amount.onAmountChanged("499")
        amount.onAmountSubmitted("75 000")
        simulate.execute()
        // Validates whatever the previous step left selected, here S48.
        validate.runSimulation()

        assertEquals(PersonalLoanSimulationRequest("PRJ-1", BigDecimal(75000)), requested)
        assertEquals("S48", state.selectedSimulation.referenceSimulation)
        assertEquals(listOf("next off", "to simulations", "to choice", "validate PRJ-1 S48", "open project PRJ-1"), events)
    }

    @Test
    fun `a list with two recommended simulations is refused and keeps the earlier choice, a refused validation refreshes`() {
        // Sets the amount directly, so no amount events appear in this test.
        state.projectAmount = BigDecimal(5000)
        simulate.execute()
        // With two recommended entries the list is refused: the view shows an error and the
        // selection from the first call stays S48.
        recommended = setOf(48, 60)
        simulate.execute()
        // A false answer is expected to trigger the refresh callback instead of opening the
        // project.
        validated = false
        validate.runSimulation()

        assertEquals("S48", state.selectedSimulation.referenceSimulation)
        assertEquals(listOf("to choice", "simulation error", "validate PRJ-1 S48", "refresh simulation"), events)
    }
}
