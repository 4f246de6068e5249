/*
 * Exercises VersioningHandler with a FeatureFlipper whose source answers false for every boolean
 * and the default for every int. Any flag seen as enabled must therefore come from the versioning
 * response. applyVersioning is expected to copy the server's flags and counters into that flipper.
 * checkUpdate is expected to turn the update fields into an update offer, or null. The versioning
 * helper builds one response and varies only the two update booleans.
 */
package fr.lorveto.android.common.splashscreen

import fr.lorveto.core.entity.versioning.ApplicationUpdate
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VersioningHandlerTest {

    private val prefs = object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }
    private val flipper = FeatureFlipper(prefs, true, emptyList(), sessionOf(ProfileType.PART))
    private val handler = VersioningHandler(EndpointResolver(), flipper)

    /**
     * Every other field is fixed, so the two tests differ only in hasUpdate and forceUpdate.
     */
    private fun versioning(hasUpdate: Boolean, forceUpdate: Boolean) = Versioning(
        urlEndpoints = emptyMap(),
        applicationUpdate = ApplicationUpdate(hasUpdate, forceUpdate, "market://details"),
        featureFlipping = mapOf("indVirement" to 1, "unknownFlag" to 1),
        isFresh = true,
        knowYourCustomerCount = 3,
        checkScanAutoDelayTimer = 5,
        shouldOpenBecomeCustomerInApp = true,
        dateServer = null,
    )

    @Test
    fun `the versioning sets the known feature flags and the server values`() {
        handler.applyVersioning(versioning(hasUpdate = false, forceUpdate = false))

        // The flag source answers false, so TRANSFER can only be enabled here by the versioning
        // map.
        assertTrue(flipper.isEnabled(FeatureFlag.TRANSFER))
        assertEquals(3, flipper.knowYourCustomerCount)
        assertEquals(5, flipper.checkScanAutoDelayTimer)
        assertTrue(flipper.openBecomeCustomerInApp)
    }

    @Test
    fun `an optional update is offered before a forced one, and no update gives nothing`() {
        // With both flags true, hasUpdate takes precedence: the result is not mandatory and
        // carries the store URL.
        val optional = handler.checkUpdate(versioning(hasUpdate = true, forceUpdate = true))
        assertEquals(false, optional.isMandatory)
        assertEquals("market://details", optional.url)

        // forceUpdate alone gives a mandatory update, and neither flag gives null.
        assertTrue(handler.checkUpdate(versioning(hasUpdate = false, forceUpdate = true)).isMandatory)
        assertNull(handler.checkUpdate(versioning(hasUpdate = false, forceUpdate = false)))
    }
}
