/*
 * Runs the insurance step and then the counter-proposal step of a loan through their real
 * controllers, interactors, presenters and repositories, with only the network data sources and
 * the views replaced by in-memory objects. Both controllers are built on the same LoanState, so
 * the counter-proposal that proceed stores is what load and validate later read, and the approval
 * flag lands there too. Every fake appends a readable label to events, so each test checks the
 * order of requests and screens as one list. The vars scoring, validated and counter steer the
 * fake answers and can be changed between calls.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.InsuranceResourceMapper
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionPresenter
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionView
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.PersonalLoanNonPokaContrePropositionViewModel
import fr.lorveto.personalloan.nonpoka.contreproposition.interactor.ContrePropositionInteractor
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsuranceController
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsurancePresenter
import fr.lorveto.personalloan.nonpoka.insurance.interactor.NonPokaInsuranceInteractor
import fr.lorveto.personalloan.nonpoka.insurance.repository.JsonPersonalNonPokaLoanInsuranceResponse
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRepository
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRequest
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationRequest
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationResponse
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceActionView
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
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

/** Personal loan (not pre-approved): the bank answers the insurance step with a counter-proposal, which the borrower sees and accepts. */
@RunWith(RobolectricTestRunner::class)
class NonPokaCounterProposalTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ordered log shared by the fakes of both steps; each view label is the test's own name for
     * the view method it stands in for.
     */
    private val events = mutableListOf<String>()
    /**
     * Last model handed to showRecap; it stays null when load never reaches showRecap, as the
     * third test checks.
     */
    private var recap: PersonalLoanNonPokaContrePropositionViewModel? = null
    /**
     * Scoring code put into the insurance answer: in these tests "002" with a counter-proposal
     * leads to the counter-proposal screen and "003" to the refused screen.
     */
    private var scoring = "002"
    /**
     * Answer of the validation call: true or false is wrapped in the response, while null makes
     * the fake throw BadResponseException; the second test shows false and null both end in the
     * error view.
     */
    private var validated: Boolean? = true
    /**
     * When false, the answer carries a JSON null contreProposition instead of COUNTER.
     */
    private var counter = true
    /**
     * insuranceName comes back as the projectId of both requests (PRJ-7 in the events), and the
     * insurance code as optionAssurance (DIM).
     */
    private val state = LoanState().apply {
        insuranceName = "PRJ-7"; insuranceCode = InsuranceCode.DIM; projectAmount = BigDecimal(12000); projectDuration = 60
    }
    /**
     * Only logException gets a body here, one that does nothing; every other ErrorReporter member
     * is delegated to the object untouched returns.
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }

    /**
     * Built anew on every request, so it reads scoring and counter as they are at that moment;
     * this is what lets the second test change scoring before its second proceed.
     */
    private fun answer() = NetworkObjectMapper.mapper.readValue("""{"idObjetPret": "AUTO", "montantProjet": 12000, "dureeProjet": 60,
        "mensualiteProjetSansAss": 230, "tnc": 5.1, "taeg": 5.2, "scoringCode": "$scoring", "montantTotalAssurance": 0,
        "mensualiteProjetAvecAss": 230, "taeaGlobal": 5.2, "montantDu": 13800, "mensualiteAssurance": 0, "montantInterets": 1800,
        "montantFraisDossier": 0, "contreProposition": ${if (counter) COUNTER else "null"}}""",
        JsonPersonalNonPokaLoanInsuranceResponse::class.java)

    private companion object {
        // The recommended loan: the same 12000 over 84 months, 182.4 a month with insurance, TAEG
        // 5.45, under simulation reference S84, which is the reference the validation request then
        // carries.
        const val COUNTER = """{"referenceSimulation": "S84", "idObjetPret": "AUTO", "montantProjet": 12000,
        "dureeProjet": 84, "mensualiteProjetSansAss": 175, "mensualiteProjetAvecAss": 182.4, "mensualiteAssurance": 7.4, "tnc": 5.3,
        "taeg": 5.45, "montantDu": 15300, "montantInterets": 2700, "montantFraisDossier": 0, "montantTotalAssurance": 600, "taeaGlobal": 6.1}"""
    }

    /**
     * Of the collaborators wired here, only the insurance data source and the view below are
     * exercised; the other repositories are the objects untouched returns.
     */
    private val insuranceStep = NonPokaInsuranceController(NonPokaInsuranceInteractor(
        state, untouched(InsuranceRepository::class.java), untouched(GedeoDetailedPersonalLoanRepository::class.java),
        untouched(RecapPdfRepository::class.java),
        PersonalLoanInsuranceRepository(object : DataSource<PersonalLoanInsuranceRequest, JsonPersonalNonPokaLoanInsuranceResponse> {
            override fun validate(param: PersonalLoanInsuranceRequest) {}
            // Records the project and insurance option the interactor sent, then returns the
            // answer built at this moment.
            override fun execute(param: PersonalLoanInsuranceRequest) = answer().also { events += "final proposal ${param.projectId} ${param.optionAssurance}" }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        NonPokaInsurancePresenter(app.resources, CurrencyFormatter(), object : InsuranceActionView by untouched(InsuranceActionView::class.java) {
            override fun showDetails() { events += "recap step" }
            override fun hideDetails() { events += "counter-proposal screen" }
            override fun showConfirmation() { events += "refused screen" }
            override fun hideConfirmation() { events += "insurance conditions" }
            override fun showError() { events += "error" }
        }, InsuranceResourceMapper(), FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)))
    ))

    /**
     * Built on the same state as insuranceStep, so it has nothing to show or validate until
     * proceed has stored a counter-proposal.
     */
    private val counterProposal = ContrePropositionController(ContrePropositionInteractor(
        ValidateSimulationRepository(object : DataSource<JsonPersonalLoanValidateSimulationRequest, JsonPersonalLoanValidateSimulationResponse> {
            override fun validate(param: JsonPersonalLoanValidateSimulationRequest) {}
            override fun execute(param: JsonPersonalLoanValidateSimulationRequest): JsonPersonalLoanValidateSimulationResponse {
                // Logged before the possible throw, so a failed call still appears in events, as
                // the second test expects.
                events += "validate ${param.projectId} ${param.referenceSimulation}"
                return JsonPersonalLoanValidateSimulationResponse(validated ?: throw BadResponseException("validation"))
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        ContrePropositionPresenter(object : ContrePropositionView {
            // Only the model is kept; showing the recap adds nothing to events.
            override fun showRecap(model: PersonalLoanNonPokaContrePropositionViewModel) { recap = model }
            override fun showSuccess() { events += "accepted" }
            override fun showError() { events += "error" }
        }, app.resources),
        state
    ))

    @Test
    fun `a counter-proposal opens its screen, shows the asked and recommended loans, and accepting it validates its simulation`() {
        // The order matters: load and validate read what proceed stored in the shared state.
        insuranceStep.proceed()
        counterProposal.load()
        counterProposal.validate()

        // Asked loan 12000 over "60 mois", recommended loan 182.4 a month over "84 mois", and the
        // TAEG 5.45 from COUNTER.
        assertEquals(PersonalLoanNonPokaContrePropositionViewModel(BigDecimal(12000), "60 mois", BigDecimal("182.4"), "84 mois",
            BigDecimal(12000), "TAEG fixe : 5.45 %"), recap)
        assertEquals(listOf("final proposal PRJ-7 DIM", "counter-proposal screen", "validate PRJ-7 S84", "accepted"), events)
        // The accepted validation leaves the loan approved in the shared state.
        assertEquals(true, state.isApproved)
    }

    @Test
    fun `a refused or failed validation is an error and the loan stays unapproved, another scoring is refused`() {
        insuranceStep.proceed()
        // proceed above has stored S84 in state, so both validate calls below send it.
        validated = false
        counterProposal.validate()
        validated = null
        counterProposal.validate()
        // Read by answer() on the next proceed, which then ends on the refused screen.
        scoring = "003"
        insuranceStep.proceed()

        assertEquals(listOf("final proposal PRJ-7 DIM", "counter-proposal screen", "validate PRJ-7 S84", "error",
            "validate PRJ-7 S84", "error", "final proposal PRJ-7 DIM", "refused screen"), events)
        assertEquals(false, state.isApproved)
    }

    @Test
    fun `a proposal without counter-proposal goes on to the insurance conditions, and the counter-proposal screen then only shows an error`() {
        // Both changes are made before proceed; the expected events then hold no validate entry,
        // so validate never reaches the validation data source without a stored counter-proposal.
        scoring = "001"
        counter = false
        insuranceStep.proceed()
        counterProposal.load()
        counterProposal.validate()

        assertEquals(null, recap)
        assertEquals(listOf("final proposal PRJ-7 DIM", "insurance conditions", "error", "error"), events)
    }
}
