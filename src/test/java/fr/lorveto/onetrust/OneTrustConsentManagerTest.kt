/*
 * These tests exercise OneTrustConsentManager on a Robolectric context. Consent is written
 * straight into the shared preferences that decide targets, and the manager is then asked about
 * each SDK. The manager gets a FeatureFlipper that reports only ONE_TRUST as enabled, and only
 * when enabled is true. It also gets one SdkUpdater, registered under secondSdk, that records each
 * appOnBackground value it is handed. The tests tie consent to a stored 1, and make both the
 * consent answers and the updates depend on the flag.
 */
package fr.lorveto.onetrust

import android.content.Context
import fr.lorveto.onetrust.sdkupdater.SdkUpdater
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OneTrustConsentManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val secondSdk = "846e2ec3-c4a7-4c3c-ba45-e7d36e384a41"
    /**
     * All managers built in one test share this list, and each updateSdk call adds the
     * appOnBackground value it received.
     */
    private val updates = mutableListOf<Boolean>()

    private fun manager(enabled: Boolean) = OneTrustConsentManager(
        OneTrustConfig("storage", "app"),
        object : FeatureFlipper(object : FeatureFlagSource {
            // The flag source always returns the default it is given, so the overridden isEnabled
            // alone decides the flag.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            // Any flag other than ONE_TRUST reads as off, even when enabled is true.
            override fun isEnabled(feature: FeatureFlag) = enabled && feature == FeatureFlag.ONE_TRUST
        },
        mapOf(secondSdk to object : SdkUpdater {
            override fun updateSdk(context: Context, appOnBackground: Boolean) {
                updates.add(appOnBackground)
            }
        })
    )

    /** The consent the user gave, as the consent SDK stores it (1 consented, 0 rejected). */
    private fun decide(sdkId: String, status: Int) =
        context.getSharedPreferences("onetrust_consent", Context.MODE_PRIVATE).edit().putInt("consent_$sdkId", status).commit()

    @Test
    fun `only a consented category counts as consent`() {
        // Only the 1 stored for secondSdk gives consent. The first and third SDK both report none,
        // whether 0 or nothing is stored for them.
        decide(secondSdk, 1)
        decide("77af51a9-cf45-4204-9a29-0ada3ac31720", 0)

        assertTrue(manager(true).hasConsentForSecondSdk(context))
        assertFalse(manager(true).hasConsentForFirstSdk(context))
        assertFalse(manager(true).hasConsentForThirdSdk(context))
    }

    @Test
    fun `with the flag off there is no consent and no update`() {
        decide(secondSdk, 1)

        assertFalse(manager(false).hasConsentForSecondSdk(context))
        // With the flag off, applyConsentUpdates calls no updater, so the list stays empty.
        manager(false).applyConsentUpdates(context)
        assertEquals(emptyList<Boolean>(), updates)
    }

    @Test
    fun `applying updates pushes each category's status to its sdk`() {
        decide(secondSdk, 0)

        // The list records the appOnBackground argument, and exactly one call with false is
        // expected after secondSdk is stored as 0.
        manager(true).applyConsentUpdates(context)

        assertEquals(listOf(false), updates)
    }
}
