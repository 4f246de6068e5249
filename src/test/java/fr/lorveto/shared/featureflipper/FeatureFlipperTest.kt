/*
 * Tests FeatureFlipper, which resolves each FeatureFlag to ENABLED, DISABLED or HIDDEN. It decides
 * from states set with setFeatureState, the flag source, the release flag, the list of unfinished
 * features and the session's profile type. FeatureGate uses that result to run a block or to show
 * an error through its presenter and view. The Prefs fake answers getInt from its map or the
 * default, and answers the same overridden value to every getBoolean.
 */
package fr.lorveto.shared.featureflipper

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlipperTest {

    /**
     * getBoolean ignores both the feature and the default and answers overridden for every key.
     */
    private class Prefs(val ints: Map<String, Int> = emptyMap(), val overridden: Boolean = false) : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = ints[feature] ?: defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = overridden
    }

    private fun flipper(
        prefs: Prefs = Prefs(),
        isRelease: Boolean = true,
        unfinished: List<FeatureFlag> = emptyList(),
        segment: ProfileType = ProfileType.PART,
    ) = FeatureFlipper(prefs, isRelease, unfinished, sessionOf(segment))

    @Test
    fun `server states decide in release builds and unknown values hide the feature`() {
        // overridden is true, but this is a release build, so the server states set below still
        // decide.
        val flipper = flipper(prefs = Prefs(overridden = true))
        flipper.setFeatureState(FeatureFlag.TRANSFER, 1)
        flipper.setFeatureState(FeatureFlag.WEATHER, 0)
        // 1 gives ENABLED, 0 gives DISABLED, and a value outside those, here 7, gives HIDDEN.
        flipper.setFeatureState(FeatureFlag.CARD_BLOCK, 7)

        assertTrue(flipper.isEnabled(FeatureFlag.TRANSFER))
        assertTrue(flipper.isDisabled(FeatureFlag.WEATHER))
        assertTrue(flipper.isHidden(FeatureFlag.CARD_BLOCK))
        // A flag that never received a state is hidden.
        assertTrue(flipper.isHidden(FeatureFlag.NFC_ACTIVATION))
    }

    @Test
    fun `unfinished features stay hidden until the developer overrides the flags`() {
        val hidden = flipper(unfinished = listOf(FeatureFlag.TRANSFER))
        hidden.setFeatureState(FeatureFlag.TRANSFER, 1)
        // An unfinished feature stays hidden in a release build even when the server sends 1.
        assertEquals(FeatureState.HIDDEN, hidden.resolveState(FeatureFlag.TRANSFER))

        // In a non-release build with the override on, states are read from the prefs under each
        // flag's prefixedKey; flags without a stored value take the developer defaults in the next
        // comment.
        val overridden = flipper(
            prefs = Prefs(ints = mapOf(FeatureFlag.WEATHER.prefixedKey to 0), overridden = true),
            isRelease = false,
            unfinished = listOf(FeatureFlag.TRANSFER),
        )
        // Developer values: unfinished default to hidden (2), finished to enabled (1).
        assertEquals(FeatureState.HIDDEN, overridden.resolveState(FeatureFlag.TRANSFER))
        assertEquals(FeatureState.ENABLED, overridden.resolveState(FeatureFlag.CARD_BLOCK))
        // WEATHER's stored 0 gives DISABLED.
        assertEquals(FeatureState.DISABLED, overridden.resolveState(FeatureFlag.WEATHER))
    }

    @Test
    fun `aggregation and the new pfm follow the session segment`() {
        val pro = flipper(segment = ProfileType.PRO)
        pro.setFeatureState(FeatureFlag.AGGREGATION, 1)
        pro.setFeatureState(FeatureFlag.AGGREGATION_PRO, 0)
        pro.setFeatureState(FeatureFlag.NEW_PFM, 0)
        pro.setFeatureState(FeatureFlag.NEW_BFM, 1)
        // For a PRO profile AGGREGATION follows AGGREGATION_PRO's state (0, so DISABLED), although
        // AGGREGATION itself was set to 1.
        assertEquals(FeatureState.DISABLED, pro.resolveState(FeatureFlag.AGGREGATION))
        // For PRO, NEW_PFM follows NEW_BFM's state (1), not its own 0.
        assertEquals(FeatureState.ENABLED, pro.resolveState(FeatureFlag.NEW_PFM))

        val bpf = flipper(segment = ProfileType.BPF_E_PRIVATE)
        bpf.setFeatureState(FeatureFlag.AGGREGATION_BPF, 1)
        // For BPF_E_PRIVATE, AGGREGATION follows AGGREGATION_BPF.
        assertEquals(FeatureState.ENABLED, bpf.resolveState(FeatureFlag.AGGREGATION))
    }

    @Test
    fun `the gate shows the disabled error and runs hidden or enabled features`() {
        val flipper = flipper()
        flipper.setFeatureState(FeatureFlag.TRANSFER, 0)
        val shown = mutableListOf<ErrorDisplayModel>()
        val presenter = object : ErrorPresenter {
            // The message is the exception's simple class name, so the assertion can tell which
            // exception the gate raised.
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel(exception.javaClass.simpleName)
        }
        val gate = FeatureGate(flipper, presenter, object : FeatureGateView {
            override fun showError(error: ErrorDisplayModel) { shown += error }
        })
        var runs = 0

        gate.executeIfAvailable(FeatureFlag.TRANSFER) { runs++ }
        gate.executeIfAvailable(FeatureFlag.WEATHER) { runs++ }
        gate.executeIfEnabled(FeatureFlag.WEATHER, { runs += 10 }, { runs += 100 })

        // Only the disabled TRANSFER produced an error; WEATHER has no state, so it is hidden, and
        // a hidden feature does not show an error.
        assertEquals(listOf("FeatureDisabledException"), shown.map { it.message })
        // 101 is 1 from executeIfAvailable running the hidden WEATHER plus 100 from
        // executeIfEnabled's second block, since WEATHER is not enabled; the disabled TRANSFER
        // block adds nothing.
        assertEquals(101, runs)
    }
}
