/*
 * Tests SplashPresenter wired to real collaborators, but with the versioning repository, the URL
 * store and the view replaced by in-class objects that record what reaches them. Each load() asks
 * the repository once through VersioningInteractor and records the configuration it sent; answer
 * decides what comes back or is thrown. The view appends one tag per callback to shown, so the
 * tests compare the exact sequence of screens. The FeatureFlipper built here is shared by the
 * presenter, VersioningHandler and FcmTokenUpdater, which lets a test read back what the
 * versioning switched on. The shadow below replaces token registration, and instrumentedPackages
 * is what lets it apply to that package.
 */
package net.norvemex.mescomptes.splashscreen

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.android.common.checkscan.JalriLorConfig
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar
import fr.lorveto.android.common.splashscreen.FcmTokenUpdater
import fr.lorveto.android.common.splashscreen.SplashPresenter2
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.versioning.ApplicationUpdate
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock

/**
 * The start's splash screen: it asks the bank for the versioning of this app version, applies it
 * and opens the next screen, offers or forces an update, or shows why it cannot go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SplashPresenterTest.NoFcmToken::class], instrumentedPackages = ["fr.lorveto.android.common.splashscreen"])
class SplashPresenterTest {

    /** The Firebase token request: Firebase Messaging's components are not registered in the test host. */
    @Implements(FcmTokenRegistrar::class)
    class NoFcmToken {
        /**
         * A no-op in place of FcmTokenRegistrar.registerFcmToken, so load() never reaches
         * Firebase.
         */
        @Implementation
        fun registerFcmToken() = Unit
    }


    private val context: Context = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Holds one entry per repository call, so single() in the tests also checks that one load()
     * made exactly one call.
     */
    private val asked = mutableListOf<VersioningConfiguration>()
    /**
     * This map backs the URL repository: isCacheValid() stays false until saveUrls() has stored at
     * least one entry.
     */
    private val saved = mutableMapOf<ServiceEndpoint, VersioningUrl>()
    /**
     * Replaced per test before load(), and read lazily on each repository call. Going by the
     * update test, the first flag of ApplicationUpdate offers an update and the second forces it,
     * so the default neither offers nor forces one.
     */
    private var answer: () -> Versioning = { versioning(ApplicationUpdate(false, false, null)) }

    /**
     * The flag source returns the caller's default for ints and false for every boolean.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val view = object : SplashPresenter2 {
        override fun openNextScreen(bundle: Bundle?, isDeepLink: Boolean) { shown += "next $isDeepLink" }
        override fun showMessage(message: String?) { shown += "update required $message" }
        // Records only whether a bundle came and the deep-link flag, e.g. "navigate false true"
        // for a null bundle and isDeepLink = true.
        override fun navigateTo(bundle: Bundle?, isDeepLink: Boolean) { shown += "navigate ${bundle != null} $isDeepLink" }
        override fun showScreen(message: String?, bundle: Bundle?, isDeepLink: Boolean) { shown += "update offered $message" }
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "no loading" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
    }

    /**
     * Every answer carries the same feature map ("indVirement" to 1) with isFresh = true, so the
     * tests differ only in the ApplicationUpdate.
     */
    private fun versioning(update: ApplicationUpdate) = Versioning(
        emptyMap(), update, mapOf("indVirement" to 1), isFresh = true, knowYourCustomerCount = 0,
        checkScanAutoDelayTimer = 0, shouldOpenBecomeCustomerInApp = false, dateServer = null,
    )

    /**
     * This one session is given to the interactor and to the presenter's ErrorMessageMapper. The
     * third test builds its expected message from a mapper on the same session.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    private lateinit var presenter: SplashPresenter

    @Before
    fun setUp() {
        // The same two instances go to the presenter and to FcmTokenUpdater.
        val keyPass = untouched(KeyPassFacade::class.java)
        val rewrite = untouched(KeypassRewriteManager::class.java)
        presenter = SplashPresenter(
            VersioningInteractor(
                object : VersioningRepository {
                    override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning {
                        asked += versioningConfiguration
                        // Anything answer throws leaves through the repository, which is how the
                        // network test reaches the presenter's error path.
                        return answer()
                    }
                },
                session,
                object : VersioningUrlRepository {
                    override fun saveUrls(map: Map<ServiceEndpoint, VersioningUrl>) { saved.putAll(map) }
                    // Map.getValue throws NoSuchElementException for an endpoint that was never
                    // saved.
                    override fun getUrl(key: ServiceEndpoint) = saved.getValue(key)
                    override fun isCacheValid() = saved.isNotEmpty()
                },
            ),
            view,
            // A phone without Play services: no digital key to load.
            DeviceInfoManager(context, object : GoogleApiAvailability() {
                override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SERVICE_MISSING
            }),
            ConnectivityStatus(context),
            ErrorMessageMapper(context, session),
            keyPass, rewrite,
            VersioningHandler(EndpointResolver(), flipper),
            flipper,
            JalriLorConfig(),
            FcmTokenRegistrar(FcmTokenUpdater(flipper, keyPass, rewrite)),
        )
    }

    @Test
    fun `the versioning of this app version is applied and the next screen opens`() {
        presenter.load()

        assertEquals(ApplicationName.MESCOMPTES, asked.single().application.applicationName)
        assertEquals("4.58.1", asked.single().application.version)
        // The flag source answers false for booleans, so TRANSFER can only be on here because
        // load() applied the versioning through the shared flipper.
        assertEquals(true, flipper.isEnabled(FeatureFlag.TRANSFER))
        // Exactly one callback is expected: navigateTo with no bundle and the deep-link flag set.
        // No loading tags and no openNextScreen call may appear.
        assertEquals(listOf("navigate false true"), shown)
    }

    @Test
    fun `an update is offered, or required when the bank forces it`() {
        // Both loads run on one presenter, with the answer swapped in between. The store URL is
        // passed on as the message, so the order of shown tells the offered update from the forced
        // one.
        answer = { versioning(ApplicationUpdate(true, false, "market://app")) }
        presenter.load()
        answer = { versioning(ApplicationUpdate(false, true, "market://app")) }
        presenter.load()

        assertEquals(listOf("update offered market://app", "update required market://app"), shown)
    }

    @Test
    fun `without the bank the splash waits for the network, stops in airplane mode, or shows the error`() {
        // All three loads hit the same exception. Only the device state set between them changes
        // what is shown, and each load must add exactly one entry (three in all).
        answer = { throw SimpleNetworkException("unreachable") }

        presenter.load()
        // Airplane mode is switched off again before the third load, so there only the missing
        // active network decides the outcome.
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        presenter.load()
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        presenter.load()

        assertEquals(3, shown.size)
        assertEquals("error " + ErrorMessageMapper(context, session).forbiddenError().message, shown[0])
        // The second load, with airplane mode on, records "no loading". The third, with no active
        // network, records "loading".
        assertEquals(listOf("no loading", "loading"), shown.drop(1))
    }
}
