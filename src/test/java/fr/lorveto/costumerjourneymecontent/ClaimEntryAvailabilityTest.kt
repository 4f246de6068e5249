/*
 * Opens the claim journey entry once per case, each time with a new session proxy and a flipper
 * whose flag states come from the case. The proxy answers only the segment and the locked state.
 * Through the presenter, the interactor picks one view call, and every call is appended to shown,
 * so the single assertion reads seven outcomes in case order. Robolectric supplies the application
 * context the error mapper needs.
 */
package fr.lorveto.costumerjourneymecontent

import fr.lorveto.costumerjourneymecontent.geographicalpilot.GeographicalPilotView
import fr.lorveto.costumerjourneymecontent.geographicalpilot.PilotAvailabilityPresenter
import fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor.CjMecontentAvailabilityInteractor
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The entry to the claim journey: offered by segment when the feature is on, refused when it is off or the account is locked. */
@RunWith(RobolectricTestRunner::class)
class ClaimEntryAvailabilityTest {

    private val shown = mutableListOf<String>()

    private fun open(segment: ProfileType, locked: Boolean = false, states: Map<FeatureFlag, Int>) {
        // Any session member other than getSegment and isLocked throws, so each outcome rests on
        // these two answers and the flags alone.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            when (m.name) { "getSegment" -> segment; "isLocked" -> locked; else -> throw UnsupportedOperationException(m.name) } } as SessionStore
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { states.forEach { (flag, state) -> setFeatureState(flag, state) } }
        CjMecontentAvailabilityInteractor(PilotAvailabilityPresenter(object : GeographicalPilotView {
            // Each view call is logged as a short label, and the disabled one carries the code of
            // the mapped error.
            override fun showCustomerTypeSelection(isPart: Boolean) { shown += "choose part=$isPart" }
            override fun displayCjMecontentForBpf() { shown += "bpf" }
            override fun hideCjMecontent() { shown += "hidden" }
            override fun displayCjMecontentDisabled(error: ErrorDisplayModel) { shown += "disabled ${error.code}" }
        }, ErrorMapper(RuntimeEnvironment.getApplication())), session, flipper).execute()
    }

    @Test
    fun `the journey is offered by segment, hidden when locked or unknown, and refused when switched off`() {
        val on = mapOf(FeatureFlag.CLIENT_MECONTENT to 1, FeatureFlag.ROI_ASSISTANCE to 1)
        open(ProfileType.PART, states = on)
        open(ProfileType.PRO, states = on)
        open(ProfileType.BPF_E_PRIVATE, states = on)
        // A locked PART account is hidden when both flags are on, yet it is offered when only
        // CLIENT_MECONTENT is set.
        open(ProfileType.PART, locked = true, states = on)
        open(ProfileType.PART, locked = true, states = mapOf(FeatureFlag.CLIENT_MECONTENT to 1))
        // CLIENT_MECONTENT at 0 gives the disabled view with code -1, while no flag states at all
        // give hidden.
        open(ProfileType.PART, states = mapOf(FeatureFlag.CLIENT_MECONTENT to 0))
        open(ProfileType.PART, states = emptyMap())

        assertEquals(listOf("choose part=true", "choose part=false", "bpf", "hidden", "choose part=true", "disabled -1", "hidden"), shown)
    }
}
