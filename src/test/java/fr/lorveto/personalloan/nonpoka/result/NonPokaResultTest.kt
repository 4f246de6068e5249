/*
 * Runs NonPokaResultInteractor with a real NonPokaSimulationRepository, over a data source that
 * builds one simulation per entry of indicators, and a real ResultPresenter whose view logs to
 * events. The request's amount and duration are echoed into each simulation; the eligible one is
 * stored in the shared LoanState as selectedSimulation, and showResultByType reads selectedOffer
 * from the same state. The presenter and the interactor get the same flipper, with two flags
 * switched on.
 */
package fr.lorveto.personalloan.nonpoka.result

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter
import fr.lorveto.personalloan.nonpoka.result.infrastructure.PersonalLoanNonPokaResultViewModel
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultPresenter
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultView
import fr.lorveto.personalloan.nonpoka.result.interactor.NonPokaResultInteractor
import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository
import fr.lorveto.personalloan.nonpoka.result.repository.PersonalLoanNonPokaSimulationRequest
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan (not pre-approved): the bank's single simulation for the typed amount and duration, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class NonPokaResultTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Typed Any because showEligibleResult adds its label and then the view model, which the first
     * test reads at index 1.
     */
    private val events = mutableListOf<Any>()
    /**
     * One eligibility indicator per simulation in the answer; "001" is the eligible one in these
     * tests.
     */
    private var indicators = listOf("001")
    /**
     * Amount 12000 and duration 36 reach the request and come back as montantProjet and
     * dureeProjet.
     */
    private val state = LoanState().apply { insuranceName = "PRJ-9"; projectAmount = BigDecimal(12000); projectDuration = 36 }
    /**
     * A flag source returning every default; the apply below then sets both personal loan flags to
     * 1.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.PERSONAL_LOAN_NON_POKA, 1); setFeatureState(FeatureFlag.PERSONAL_LOAN_MULTI, 1) }

    private val interactor = NonPokaResultInteractor(
        state,
        NonPokaSimulationRepository(object : DataSource<PersonalLoanNonPokaSimulationRequest, JsonPersonalLoanSimulationResponse> {
            override fun validate(param: PersonalLoanNonPokaSimulationRequest) {}
            // joinToString wraps the entries in the simulationDTOList array, so ["001", "001"]
            // gives two simulations in one answer.
            override fun execute(param: PersonalLoanNonPokaSimulationRequest): JsonPersonalLoanSimulationResponse = NetworkObjectMapper.mapper.readValue(
                indicators.joinToString(",", """{"simulationDTOList":[""", "]}") {
                    """{"referenceSimulation":"R1","montantProjet":${param.amount},"dureeProjet":${param.duration},"mensualiteProjetSansAssurance":360.12,"tnc":3.141,"taeg":3.2,
                    "montantInterets":964.32,"montantFraisDossier":0.00,"montantTotalDu":12964.32,"indicateurEligibilitePret":"$it","offrePromotionnelle":true,
                    "simulationPreconise":true,"idMessage1":"","libelleMessage1":"","libelleMessage2":"","libelleMessage3":""}"""
                }, JsonPersonalLoanSimulationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }),
        ResultPresenter(object : ResultView {
            override fun showEligibleResult(result: PersonalLoanNonPokaResultViewModel) { events += "eligible"; events += result }
            override fun showContactScreen() { events += "contact" }
            override fun showNoEligibleResult(result: PersonalLoanNonPokaResultViewModel) { events += "not eligible" }
            override fun navigateBack() { events += "back" }
            override fun navigateToSimulation() { events += "simulation" }
            override fun close() { events += "close" }
        }, ResourceFormatter(app.resources), app.resources, flipper),
        flipper
    )

    @Test
    fun `an eligible simulation is kept and shown with rates rounded up and free fees, then the offer type picks the next screen`() {
        interactor.submitSimulation()
        val shown = events[1] as PersonalLoanNonPokaResultViewModel
        // tnc 3.141 is shown as "3,15 %", rounded up at two decimals with a comma, and taeg 3.2 as
        // "3,20 %"; zero filing fees and offrePromotionnelle true set the two flags.
        assertEquals(listOf("3,15 %", "3,20 %", true, true), listOf(shown.tnc, shown.taeg, shown.isFreeOfAdministrativeFees, shown.shouldShowPromoOffer))
        assertEquals("R1", state.selectedSimulation.referenceSimulation)

        for (offer in listOf("C", "I", "M", null)) { state.selectedOffer = offer; interactor.showResultByType() }
        assertEquals(listOf("contact", "back", "simulation", "close"), events.drop(2))
    }

    @Test
    fun `another indicator is not eligible, two simulations or a missing duration close the screen`() {
        // The three calls each log one event: not eligible for "002", close for two simulations,
        // and close again once the duration is missing.
        indicators = listOf("002")
        interactor.submitSimulation()
        indicators = listOf("001", "001")
        interactor.submitSimulation()
        indicators = listOf("001")
        state.projectDuration = null
        interactor.submitSimulation()
        assertEquals(listOf("not eligible", "close", "close"), events)
    }
}
