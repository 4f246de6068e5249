/*
 * Runs the weather presenter and its preference interactor against an account list from a test
 * resource, a token request recorder and a user repository that collects saved profiles. Saving a
 * display model makes the interactor request an offline token for the main account with the chosen
 * thresholds. On success, the returned token and thresholds are stored in a saved profile. The
 * view records labels, or the display model it is asked to show. The last test instead starts the
 * app on ScreenHostApplication and taps save on the real activity.
 */
package fr.lorveto.android.common.profile.weather

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.ConfigurationRepository
import fr.lorveto.shared.repository.DeviceRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.weather.WeatherCache
import fr.lorveto.shared.repository.weather.WeatherRemoteSource
import fr.lorveto.shared.repository.weather.WeatherRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.profile.accountsituation.weather.WeatherActivity
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock

/** The balance weather alert of the profile: its thresholds for the main account are put in the offline token and kept in the profile. */
@RunWith(RobolectricTestRunner::class)
class WeatherAlertSettingsTest {

    /**
     * Holds labels and display models together, in call order.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Every configuration sent, including failed ones, because it is added before the throw.
     */
    private val requested = mutableListOf<TokenConfiguration>()
    private val saved = mutableListOf<User>()
    /**
     * Set false to make requestToken throw SimpleNetworkException.
     */
    private var tokenServiceUp = true
    /**
     * The balance preview is on at the start, before any alert is saved.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Mme Martin", null, ProfileType.PART,
            offlineTokenConfiguration = OfflineTokenConfiguration(isBalancePreviewActivated = true))
    }
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /** The bank stand-in's account list, its current account typed as the customer's main account. */
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // replaceFirst changes only the first match, so a single account gets code 101. The
            // search text must match the resource's spacing exactly, or no account changes.
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(
                javaClass.getResource("/bank/accounts.json")!!.readText().replaceFirst("\"typeCompte\": {\"code\": 1}", "\"typeCompte\": {\"code\": 101}"),
                ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), sessionOf(ProfileType.PART))

    private val presenter = WeatherPresenterImpl(
        WeatherPrefInteractor(accounts, session,
            object : UserRepository by untouched(UserRepository::class.java) {
                override fun saveUser(user: User) { saved += user }
            },
            untouched(UserCredentialsRepository::class.java),
            object : ConfigurationRepository {
                // The token is "TOKEN-" plus the request count, so the first successful request
                // returns TOKEN-1.
                override fun requestToken(configuration: TokenConfiguration): String {
                    requested += configuration
                    if (!tokenServiceUp) throw SimpleNetworkException("no network")
                    return "TOKEN-${requested.size}"
                }
            },
            untouched(DeviceRepository::class.java), untouched(WeatherCache::class.java), untouched(WeatherRepository::class.java),
            untouched(WeatherRemoteSource::class.java), flipper),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("-2", "", "no network")
        },
        object : WeatherView {
            override fun showValueErrors(minError: ErrorDisplayModel, maxError: ErrorDisplayModel) { shown += "value errors" }
            override fun showWeatherMaxError(error: ErrorDisplayModel) { shown += "max error" }
            override fun showWeatherMinError(error: ErrorDisplayModel) { shown += "min error" }
            override fun showUpdateSuccess() { shown += "saved" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
            override fun showBalance(displayModel: AccountWeatherAndBalanceDisplayModel) { shown += displayModel }
        },
        RuntimeEnvironment.getApplication().resources, flipper)

    @Test
    fun `thresholds chosen for the main account go in the offline token, and the screen then shows them`() {
        // Thresholds are saved for whichever account mainAccount returns.
        val main = accounts.mainAccount().accountId
        presenter.saveDisplayModel(AccountWeatherAndBalanceDisplayModel(main, "50", "500", true, false, true))
        // saveUser only records the user, so the test copies the single saved profile into the
        // session before load reads it.
        session.profile = saved.single()
        // load is expected to show back the same model that was saved, 50 to 500.
        presenter.load()

        assertEquals(listOf(TokenConfiguration(main, BigDecimal("50"), BigDecimal("500"), BankSpace.MES_COMPTES, true, true, false)), requested)
        // The profile keeps the token from requestToken together with the 50 and 500 thresholds.
        assertEquals(OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("TOKEN-1"), true, true, false, null,
            weatherMinValue = BigDecimal("50"), weatherMaxValue = BigDecimal("500")), saved.single().offlineTokenConfiguration)
        assertEquals(listOf("saved", AccountWeatherAndBalanceDisplayModel(main, "50", "500", true, false, true)), shown)
    }

    @Test
    fun `an alert switched off keeps the default 0 to 100 range for the balance preview, and an unreachable token service shows the error`() {
        val main = accounts.mainAccount().accountId
        // With the alert off and no thresholds, the request is expected to carry 0 and 100.
        presenter.saveDisplayModel(AccountWeatherAndBalanceDisplayModel(main, null, null, false, false, true))
        tokenServiceUp = false
        // This second request fails: it is still recorded, but nothing is saved and the view shows
        // the error.
        presenter.saveDisplayModel(AccountWeatherAndBalanceDisplayModel(main, "10", "20", true, true, true))

        assertEquals(listOf(TokenConfiguration(main, BigDecimal.ZERO, BigDecimal("100"), BankSpace.MES_COMPTES, true, false, false),
            TokenConfiguration(main, BigDecimal("10"), BigDecimal("20"), BankSpace.MES_COMPTES, true, true, true)), requested)
        assertEquals(listOf("saved", "error"), shown)
        // Only the first, successful save reached the user repository.
        assertEquals(1, saved.size)
    }

    @Test
    @Config(application = ScreenHostApplication::class)
    fun `a save tapped before the settings have loaded leaves the screen open`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        // Starts the app graph and puts the profile into its session store, so the activity has a
        // profile to read.
        app.start()
        AppComponentHolder.component.sessionStore.profile = session.profile
        val screen = Robolectric.buildActivity(WeatherActivity::class.java, WeatherActivity.createIntent(app)).create().get()

        // Taps the button inside LoadingButton right after create, before loading can complete.
        screen.findViewById<LoadingButton>(R.id.weatherEditSaveButton).innerButton.performClick()

        // The save must not close the screen.
        assertFalse(screen.isFinishing)
    }
}
