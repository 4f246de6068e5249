/*
 * Runs the amount-and-duration update flow with hand-made collaborators. A data source builds a
 * nine-row simulation list for whatever amount it is asked about and records each request. A view
 * records in `shown` what the presenter displays. The interactor reads and writes the shared
 * LoanState, so each test checks both what reached the screen and what remained in that state.
 * Calls within one test depend on order, because each later call works on the state the earlier
 * ones left.
 */
package fr.lorveto.personalloan.updatesimulation

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.personalloan.simulation.repository.PersonalLoanSimulationRequest
import fr.lorveto.personalloan.simulation.repository.SimulationRepository
import fr.lorveto.personalloan.updatesimulation.builder.UpdateSimulationBuilder
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationPresenter
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationView
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationViewModel
import fr.lorveto.personalloan.updatesimulation.interactor.SimulationUpdateInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan: changing the amount or the duration of the chosen simulation, then keeping or dropping the change. */
@RunWith(RobolectricTestRunner::class)
class UpdateSimulationTest {

    /**
     * The Robolectric application supplies the resources used by the presenter and the builder,
     * and by the second test to build its expected message.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds plain strings for the loader, clear and error calls, and view models for the detail
     * and summary calls. Tests read `last()`, so the order of entries matters.
     */
    private val shown = mutableListOf<Any>()
    private val requested = mutableListOf<PersonalLoanSimulationRequest>()
    /**
     * Holds a single purpose, "AUTO". Its 500 and 75000 are the bounds the second test expects in
     * the range message. `selectedIndex` starts at 48, the duration the first test expects to
     * survive an amount change.
     */
    private val state = LoanState().apply {
        personalLoans = listOf(PersonalLoan("Auto", "", listOf(PersonalLoanPurpose("AUTO", "Voiture", BigDecimal(75000), BigDecimal(500), 108, 12))))
        loanId = "AUTO"
        insuranceName = "PRJ-1"
        selectedIndex = 48
        candidateAmount = BigDecimal(10000)
    }

    // The shortest and longest durations are refused ("003") for this amount.
    private fun simulations(amount: BigDecimal) = (1..9).joinToString(",", """{"simulationDTOList":[""", "]}") { i ->
        """{"referenceSimulation":"S${i * 12}","montantProjet":$amount,"dureeProjet":${i * 12},"mensualiteProjetSansAssurance":${i * 100},"tnc":4.5,"taeg":4.9,
            "montantInterets":900,"montantFraisDossier":0,"montantTotalDu":0,"indicateurEligibilitePret":"${if (i == 1 || i == 9) "003" else "001"}","offrePromotionnelle":false,
            "simulationPreconise":${i == 4},"idMessage1":"","libelleMessage1":"","libelleMessage2":"","libelleMessage3":"Durée indisponible"}"""
    }

    /**
     * The interactor talks to a real SimulationRepository. Its data source parses the JSON from
     * `simulations` with the shared mapper, so the keys there must match
     * JsonPersonalLoanSimulationResponse. The parameter is appended to `requested` only after
     * parsing succeeds.
     */
    private val interactor = SimulationUpdateInteractor(
        SimulationRepository(object : DataSource<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse> {
            // Validation is a no-op, so every request reaches `execute`.
            override fun validate(param: PersonalLoanSimulationRequest) {}
            // Example: an amount of 20000 gives nine rows of 20000 with durations 12, 24, … 108
            // and monthly payments 100 … 900. Rows 12 and 108 are marked "003", and row 48 is the
            // recommended one.
            override fun execute(param: PersonalLoanSimulationRequest): JsonPersonalLoanSimulationResponse =
                NetworkObjectMapper.mapper.readValue(simulations(param.amount), JsonPersonalLoanSimulationResponse::class.java).also { requested += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            // Exceptions passed to the reporter are dropped, so a failing call shows up only
            // through what the view receives.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }),
        state,
        UpdateSimulationPresenter(object : UpdateSimulationView {
            override fun hideLoader() { shown += "hide loader" }
            override fun showSimulationDetails(uiModel: UpdateSimulationViewModel) { shown += uiModel }
            override fun showAmountRangeError(message: String) { shown += message }
            override fun showSimulationSummaryDetails(uiModel: UpdateSimulationViewModel) { shown += uiModel }
            // Formatted and raw amount text are ignored, so neither ever appears in `shown`.
            override fun showFormattedAmount(formattedAmount: String) = Unit
            override fun showRawAmountText(editableAmount: String) = Unit
            override fun clearScreen() { shown += "clear" }
        }, app.resources, CurrencyFormatter(), UpdateSimulationBuilder(app.resources, CurrencyFormatter())),
        SimulationListValidator()
    )

    @Test
    fun `a new amount keeps the chosen duration, a refused duration is flagged, and a kept change survives a restore`() {
        // 20000 lies within 500..75000, so exactly one simulation request is expected, carrying
        // the insurance name "PRJ-1".
        interactor.submitLoanAmount(BigDecimal(20000))
        val summary = shown.last() as UpdateSimulationViewModel
        // Worked range: durations 12 and 108 are refused, so the valid span runs from 24 to 96.
        // The previously chosen 48 is still a valid row, so it is kept.
        assertEquals(listOf(48, 24..96), listOf(summary.durationValue, summary.durationValidityRange))
        assertEquals(listOf(PersonalLoanSimulationRequest("PRJ-1", BigDecimal(20000))), requested)
        interactor.resetSimulationState()

        // 108 is a refused row. The error text expected here is that row's `libelleMessage3`.
        interactor.selectSimulationByDuration(108)
        val refused = shown.last() as UpdateSimulationViewModel
        assertEquals(listOf(true, "Durée indisponible"), listOf(refused.shouldShowDurationError, refused.durationErrorMessage))

        // After the restore, the screen and the state go back to 48 months and 20000. The refused
        // choice of 108 is not kept.
        interactor.restoreSavedSimulation()
        assertEquals(48, (shown.last() as UpdateSimulationViewModel).durationValue)
        assertEquals(listOf(BigDecimal(20000), 48), listOf(state.candidateAmount, state.selectedIndex))
    }

    /**
     * Builds the expected amount text with the same formatter, using the default currency copied
     * with zero decimals. For example, 500 and 75000 are formatted without cents.
     */
    private fun wholeEuros(amount: Int) =
        CurrencyFormatter().formatTransferAmount(BigDecimal(amount), fr.lorveto.shared.entity.transfer.BnppCurrency.DEFAULT.copy(decimalCount = 0))

    @Test
    fun `an amount outside the purpose's range is kept as typed and the range is shown, without a simulation`() {
        // 80000 is above the 75000 bound.
        interactor.submitLoanAmount(BigDecimal(80000))
        assertEquals(BigDecimal(80000), state.candidateAmount)
        // The message is the only entry expected: no loader hide, no clear and no view model.
        assertEquals(listOf(app.getString(fr.lorveto.personalloan.AppResourceIds.ERROR_INTERVAL, wholeEuros(500), wholeEuros(75000))), shown)
        // No request is sent, so the range check happens before the repository is called.
        assertEquals(emptyList<Any>(), requested)
    }
}
