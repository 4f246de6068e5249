/*
 * Calls EligibilityController.checkEligibility with a purpose id and follows it through
 * EligibilityCheckInteractor, EligibilityCheckService and EligibilityCheckRepository to a fake
 * data source. The request combines the purpose with the partner and project ids held by
 * UniversalLinkRepository, and the answer's fields are written into the shared LoanState.
 * EligibilityViewPresenter then shows eligible, not eligible or error on the recording view.
 */
package fr.lorveto.personalloan.eligibility

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityController
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityView
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityViewPresenter
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckInteractor
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckService
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository
import fr.lorveto.personalloan.eligibility.repository.JsonPersonalLoanEligibilityCheckResponse
import fr.lorveto.personalloan.eligibility.repository.PersonalLoanEligibilityCheckParams
import fr.lorveto.personalloan.eligibility.repository.PersonalLoanEligibilityPurpose
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** Personal loan: the bank's eligibility check for the chosen purpose, which opens the pre-accepted path or not. */
class PersonalLoanEligibilityTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<PersonalLoanEligibilityCheckParams>()
    private val state = LoanState()
    /**
     * Next response, or null for a network failure.
     */
    private var answer: JsonPersonalLoanEligibilityCheckResponse? = null

    /**
     * Partner MOBILITY and project P-9 from the universal link go into every request.
     */
    private val controller = EligibilityController(EligibilityCheckInteractor(
        EligibilityViewPresenter(object : EligibilityView {
            override fun showNotEligible() { shown += "not eligible" }
            override fun showEligible() { shown += "eligible" }
            override fun showError() { shown += "error" }
        }),
        EligibilityCheckService(EligibilityCheckRepository(object : DataSource<PersonalLoanEligibilityCheckParams, JsonPersonalLoanEligibilityCheckResponse> {
            override fun validate(param: PersonalLoanEligibilityCheckParams) {}
            // The request is recorded only once an answer exists, so a failed call leaves no entry
            // in sent.
            override fun execute(param: PersonalLoanEligibilityCheckParams) = (answer ?: throw SimpleNetworkException("down")).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }), state, UniversalLinkRepository().apply { partnerId = "MOBILITY"; partnerProjectId = "P-9" })
    ))

    @Test
    fun `the straight-through path is eligible and its project is kept for the next steps`() {
        // Process type 001 with project PRJ-1 and offer N; the expected outcome is the eligible
        // screen.
        answer = JsonPersonalLoanEligibilityCheckResponse("001", "PRJ-1", "N")
        controller.checkEligibility("AUTO")

        // The purpose id is sent together with the link's partner and project ids.
        assertEquals(listOf(PersonalLoanEligibilityCheckParams(PersonalLoanEligibilityPurpose("AUTO", "MOBILITY", "P-9"))), sent)
        // The project id lands in insuranceName, the process type and offer are kept, and loanId
        // is the purpose passed in.
        assertEquals(listOf("AUTO", "PRJ-1", "001", "N"), listOf(state.loanId, state.insuranceName, state.processType, state.selectedOffer))
        assertEquals(listOf("eligible"), shown)
    }

    @Test
    fun `another path is not eligible but still recorded, a failed check is an error`() {
        // Process type 002, built without the third field, shows not eligible yet still stores
        // 002.
        answer = JsonPersonalLoanEligibilityCheckResponse("002", "PRJ-2")
        controller.checkEligibility("TRAVAUX")
        assertEquals("002", state.processType)
        // No answer: the next check fails.
        answer = null
        controller.checkEligibility("AUTO")

        assertEquals(listOf("not eligible", "error"), shown)
        // The failed AUTO check leaves loanId at the earlier TRAVAUX.
        assertEquals("TRAVAUX", state.loanId)
    }
}
