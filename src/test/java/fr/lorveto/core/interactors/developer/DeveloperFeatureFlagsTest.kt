/*
 * Wires the developer menu's flag actions to a fake versioning repository, a feature flipper and a
 * presenter whose view records what it receives, then drives them through search and refresh. The
 * repository logs each configuration it is asked with, and it throws the exception held in failure
 * while that is set. This lets the tests count round trips and switch the service off and on.
 * JUnit builds a fresh instance for each test, so the recorded fields start empty every time.
 */
package fr.lorveto.core.interactors.developer

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.developer.menu.DeveloperMenuPresenterImpl
import fr.lorveto.android.common.developer.menu.DeveloperMenuView
import fr.lorveto.android.common.developer.menu.FeatureViewModel
import fr.lorveto.android.common.developer.menu.VersioningActions
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.versioning.ApplicationUpdate
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** The developer menu's feature flags: the versioning's flags and the app's own, searched by name; a versioning failure hides the list. */
@RunWith(RobolectricTestRunner::class)
class DeveloperFeatureFlagsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every versioning configuration the repository received, in call order. Its size is the
     * number of round trips made to the versioning service.
     */
    private val asked = mutableListOf<VersioningConfiguration>()
    private var shown: List<FeatureViewModel>? = null
    private var hidden = false
    /**
     * While this is non-null, getVersioning throws it after logging the configuration, so a failed
     * call still counts in asked.
     */
    private var failure: ServiceException? = null

    /**
     * Ints read through this source fall back to their defaults and every boolean reads false. The
     * search test expects exactly one entry marked unfinished, indMeteoV2, and
     * FeatureFlag.WEATHER_V2 is the only flag listed here.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, listOf(FeatureFlag.WEATHER_V2), sessionOf(ProfileType.PART))

    // Joined as the developer menu's component joins them, the versioning answer standing for the bank's
    private val menu = VersioningActions(
        DeveloperMenuInteractor(
            VersioningInteractor(object : VersioningRepository {
                override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning {
                    asked += versioningConfiguration
                    failure?.let { throw it }
                    // The answer holds three versioning flags with states 1, 0 and 1. indInconnu
                    // matches neither search and never shows. indMeteo and indLyfPay appear with
                    // these states and the versioning mark.
                    return Versioning(emptyMap(), ApplicationUpdate(false, false, null), mapOf("indMeteo" to 1, "indLyfPay" to 0, "indInconnu" to 1),
                        isFresh = true, knowYourCustomerCount = 0, checkScanAutoDelayTimer = 0, shouldOpenBecomeCustomerInApp = false, dateServer = null)
                }
            }, InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())), object : VersioningUrlRepository {
                override fun saveUrls(map: Map<ServiceEndpoint, VersioningUrl>) = Unit
                // Any URL lookup fails with the endpoint's key as its message, and the cache is
                // never reported valid.
                override fun getUrl(key: ServiceEndpoint) = throw NoSuchElementException(key.key)
                override fun isCacheValid() = false
            }),
            DeveloperMenuPresenterImpl(flipper, object : DeveloperMenuView {
                override fun showFeatures(features: List<FeatureViewModel>) { shown = features }
                override fun hideMenu() { hidden = true }
            }),
            flipper),
        DeviceInfoManager(context, object : GoogleApiAvailability() {
            override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SERVICE_MISSING
        }),
        ApplicationName.MESCOMPTES, "9.1.0-debug")

    /**
     * Renders a flag as indicator, state, source and an optional unfinished mark. For example,
     * indMeteoV2 with state 2, not in the versioning and hard-flipped, gives "indMeteoV2 2 app
     * unfinished".
     */
    private fun FeatureViewModel.line() = "$indicator $state ${if (isInVersioning) "versioning" else "app"}${if (isHardFlipped) " unfinished" else ""}"

    @Test
    fun `a search lists the matching flags, the unfinished first, the app's own flags not in the versioning marked as such`() {
        // Matching ignores case: METEO finds indMeteo and indPreferenceMeteoV2. After the
        // unfinished entry, the expected list runs in alphabetical order of indicator.
        menu.search("METEO")
        assertEquals(listOf("indMeteoV2 2 app unfinished", "indMeteo 1 versioning", "indPreferenceMeteoV2 2 app"), shown!!.map { it.line() })

        // The app's own flags carry state 2, while versioning flags keep the answer's state, 0 for
        // indLyfPay. The given version 9.1.0-debug reaches the repository as 9.1.0.
        menu.search("lyf")
        assertEquals(listOf("indGestionCarteLyfPayv2 2 app", "indLyfPay 0 versioning", "indLyfPro 2 app"), shown!!.map { it.line() })

        // The versioning is asked once, for the released version of the app
        assertEquals(listOf("9.1.0"), asked.map { it.application.version })
    }

    @Test
    fun `a versioning failure hides the list, and the next refresh asks again`() {
        // A failed refresh calls hideMenu. The failure is not kept, because the next refresh
        // reaches the repository again and asked grows to 2.
        failure = ServiceException("down")
        menu.refresh()
        assertEquals(true, hidden)

        failure = null
        menu.refresh()
        assertEquals(2, asked.size)
        assertEquals(true, shown!!.any { it.indicator == "indMeteo" && it.isInVersioning })
    }
}
