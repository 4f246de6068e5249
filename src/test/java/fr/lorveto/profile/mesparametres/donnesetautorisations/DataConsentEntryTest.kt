/*
 * Feeds DataConsentPresenter a FeatureFlipper whose source only ever returns defaults, so the
 * PARTAGE_CONSENTEMENTS state comes solely from setFeatureState. The test then records which of
 * the three view calls follows each applyConsentState.
 */
package fr.lorveto.profile.mesparametres.donnesetautorisations

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings' "data and authorisations" consent-sharing entry: offered on, offered off, or hidden, as the bank's feature says. */
class DataConsentEntryTest {

    private val shown = mutableListOf<String>()
    /**
     * getBoolean always answers false and getInt returns the default, so no flag state comes from
     * the source itself.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    /**
     * The presenter reaches the recording view through the screen model's provideView, not
     * directly.
     */
    private val presenter = DataConsentPresenter(DataConsentScreenModel(object : DataConsentPresenter.DataConsentView {
        override fun hideConsent() { shown += "hidden" }
        override fun showConsentEnabled() { shown += "enabled" }
        override fun showConsentDisabled() { shown += "disabled" }
    }).provideView(), flipper)

    @Test
    fun `the entry follows the consent-sharing feature, and is hidden when the bank sends no state`() {
        // Trace: state 1 gives enabled, state 0 gives disabled and state 2 gives hidden, with
        // exactly one view call per apply.
        flipper.setFeatureState(FeatureFlag.PARTAGE_CONSENTEMENTS, 1)
        presenter.applyConsentState()
        flipper.setFeatureState(FeatureFlag.PARTAGE_CONSENTEMENTS, 0)
        presenter.applyConsentState()
        flipper.setFeatureState(FeatureFlag.PARTAGE_CONSENTEMENTS, 2)
        presenter.applyConsentState()

        assertEquals(listOf("enabled", "disabled", "hidden"), shown)
    }
}
