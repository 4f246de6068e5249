package fr.lorveto.multiprofile.parametervisibility

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The settings page's "second profile" entry, as the page refreshes it on each start (the page itself stops on the key
 * pass manager, TrustSdk): shown only when the versioning turned the multi-profile feature on and the session is
 * biometric-enabled.
 */
class MultiProfileEntryVisibilityTest {

    private val shown = mutableListOf<Boolean>()
    private val sessionsRead = mutableListOf<Boolean>()

    /** Refreshes the entry as the settings page does, with the feature state the versioning sent (null: none). */
    private fun refresh(featureState: Int?, biometric: Boolean) {
        val session = object : SessionStore by untouched(SessionStore::class.java) {
            override var isBiometricEnabled: Boolean
                get() = biometric.also { sessionsRead += it }
                set(value) = throw UnsupportedOperationException()
        }
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        featureState?.let { flipper.setFeatureState(FeatureFlag.MULTI_PROFIL, it) }
        ParameterVisibilityController(VisibilityInteractor(flipper, session, ParameterVisibilityPresenter(object : ParameterVisibilityView {
            override fun applyVisibility(isVisible: Boolean) { shown += isVisible }
        }))).refresh()
    }

    @Test
    fun `with the feature on, a biometric-enabled session sees the entry`() {
        refresh(featureState = 1, biometric = true)

        assertEquals(listOf(true), shown)
    }

    @Test
    fun `the entry is hidden when the feature is off or not sent, or the session is not biometric-enabled`() {
        refresh(featureState = 0, biometric = true)
        refresh(featureState = null, biometric = true)
        refresh(featureState = 1, biometric = false)

        assertEquals(listOf(false, false, false), shown)
        // The session is only asked when the feature is on.
        assertEquals(listOf(false), sessionsRead)
    }
}
