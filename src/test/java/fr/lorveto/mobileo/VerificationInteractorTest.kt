/*
 * Checks how the verification interactor turns the session segment and the eligibility answer into
 * view calls. A reflection proxy builds the session, and any method other than getSegment throws.
 * The verification-info repository throws on every call, so these paths must not use it. Each
 * interactor call builds a new interactor, but all of them share the shown list.
 */
package fr.lorveto.mobileo

import fr.lorveto.mobileo.verification.domain.Eligibility
import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepository
import fr.lorveto.mobileo.verification.infrastructure.EligibilityResponse
import fr.lorveto.mobileo.verification.infrastructure.EligibilityView
import fr.lorveto.mobileo.verification.infrastructure.MobileoVerificationInfoViewModel
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepository
import fr.lorveto.mobileo.verification.infrastructure.VerificationPresenter
import fr.lorveto.mobileo.verification.interactors.VerificationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Robolectric supplies the resources, so the refusal message can be read with getString and
 * compared.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationInteractorTest {

    /**
     * Each view call as a string, in order.
     */
    private val shown = mutableListOf<String>()
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * showEligible is recorded as "loading", because the first test expects that word for an
     * eligible customer.
     */
    private val view = object : EligibilityView {
        override fun showEligible() { shown += "loading" }
        override fun hideLoading() { shown += "hidden" }
        override fun showVerificationInfo(viewModel: MobileoVerificationInfoViewModel) { shown += "info" }
        override fun showErrorMessage(error: ErrorDisplayModel) { shown += "message:" + error.message }
        override fun showGenericError() { shown += "generic" }
    }

    /**
     * Returns an interface implementation that answers every call from the method name alone and
     * ignores the arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Gives the interactor the segment and eligibility answer to use; the presenter uses a real
     * DateFormatter.
     */
    private fun interactor(segment: ProfileType, answer: EligibilityResponse) = VerificationInteractor(
        proxy<VerificationInfoRepository> { throw UnsupportedOperationException(it) },
        object : EligibilityRepository {
            override fun fetchEligibility() = answer
        },
        VerificationPresenter(view, DateFormatter(), resources),
        proxy<SessionStore> { if (it == "getSegment") segment else throw UnsupportedOperationException(it) }
    )

    @Test
    fun eligibleCustomersGoOnAndRefusalsShowTheirReason() {
        // Eligible, with an empty reason: only "loading" is shown.
        interactor(ProfileType.PART, EligibilityResponse.Success(Eligibility(true, ""))).checkEligibility()
        // Refused with reason M00005: shows the scoring-ineligible string.
        interactor(ProfileType.PART, EligibilityResponse.Success(Eligibility(false, "M00005"))).checkEligibility()
        // A reason the presenter does not map, here "999", falls back to the generic error.
        interactor(ProfileType.PART, EligibilityResponse.Success(Eligibility(false, "999"))).checkEligibility()
        // An unavailable answer also shows the generic error.
        interactor(ProfileType.PART, EligibilityResponse.Unavailable).checkEligibility()

        assertEquals(
            listOf("loading", "message:" + resources.getString(R.string.mutation_ineligible_scoring), "generic", "generic"),
            shown
        )
    }

    @Test
    fun otherSegmentsStopWithoutAsking() {
        // Picks the first segment that is neither BPF nor PART; shown holds only "hidden", so the
        // Unavailable answer never reaches the view.
        interactor(ProfileType.values().first { !it.isBpf() && !it.isPart() }, EligibilityResponse.Unavailable).checkEligibility()

        assertEquals(listOf("hidden"), shown)
    }
}
