/*
 * Runs the balance preview presenter against the real weather-preference interactor, account
 * interactor and flipper, with fakes that record token requests, saved users and view calls. The
 * account JSON is edited so that its first account carries the type code the interactor treats as
 * the main account. Switching the preview on without the V2 preference flag requests an offline
 * token for that account and saves it in the user. With V2 on, only the profile's switch is saved.
 * Tests compare the three logs with exact expected contents, and the order of flag changes between
 * calls matters.
 */
package fr.lorveto.android.common.profile.balance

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
import fr.lorveto.shared.featureflipper.FeatureFlag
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

/** The balance preview of the profile (the balance shown before logging in): switched for the main account in the offline token, or only in the profile with the V2 preferences. */
@RunWith(RobolectricTestRunner::class)
class BalancePreviewSettingsTest {

    /**
     * View calls in order: "saved" for a success, "error" for an error, the display model itself
     * for showBalance.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Every token request, recorded before the availability check, so failures are counted.
     */
    private val requested = mutableListOf<TokenConfiguration>()
    private val saved = mutableListOf<User>()
    /**
     * When false, requestToken throws after recording the configuration.
     */
    private var tokenServiceUp = true
    /**
     * Profile starts with the balance preview off; the flipper and the weather interactor read
     * this session.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Mme Martin", null, ProfileType.PART,
            offlineTokenConfiguration = OfflineTokenConfiguration(isBalancePreviewActivated = false))
    }
    /**
     * Booleans read false and ints their default, so flags change only through setFeatureState.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /** The bank stand-in's account list, its current account typed as the customer's main account. */
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(
                javaClass.getResource("/bank/accounts.json")!!.readText().replaceFirst("\"typeCompte\": {\"code\": 1}", "\"typeCompte\": {\"code\": 101}"),
                ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), sessionOf(ProfileType.PART))

    /**
     * The presenter takes the weather interactor, error provider, view and flipper; only the fakes
     * inside these are observed.
     */
    private val presenter = BalancePresenterImpl(
        WeatherPrefInteractor(accounts, session,
            object : UserRepository by untouched(UserRepository::class.java) {
                override fun saveUser(user: User) { saved += user }
            },
            untouched(UserCredentialsRepository::class.java),
            object : ConfigurationRepository {
                // Token text is "TOKEN-" plus the running request count, so the first request
                // gives "TOKEN-1".
                override fun requestToken(configuration: TokenConfiguration): String {
                    requested += configuration
                    if (!tokenServiceUp) throw SimpleNetworkException("no network")
                    return "TOKEN-${requested.size}"
                }
            },
            untouched(DeviceRepository::class.java), untouched(WeatherCache::class.java), untouched(WeatherRepository::class.java),
            untouched(WeatherRemoteSource::class.java), flipper),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Any exception maps to one display model; the view records only "error", so its
            // content is not checked.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("-2", "", "no network")
        },
        object : BalanceView {
            override fun showUpdateSuccess() { shown += "saved" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
            override fun showBalance(displayModel: AccountWeatherAndBalanceDisplayModel) { shown += displayModel }
        },
        flipper)

    @Test
    fun `switching the preview on asks an offline token for the main account with the default range, and the screen then shows it on`() {
        // The id is taken from the interactor itself, so the expectations follow whichever account
        // it selects as main.
        val main = accounts.mainAccount().accountId
        presenter.setBalancePreviewEnabled(true)
        // The fake saveUser only records, so the saved user is put into the session by hand;
        // without this, load would read the old profile with the preview off.
        session.profile = saved.single()
        presenter.load()

        // One request for the main account, with the range 0 to 100 and only the first boolean
        // set.
        assertEquals(listOf(TokenConfiguration(main, BigDecimal.ZERO, BigDecimal("100"), BankSpace.MES_COMPTES, true, false, false)), requested)
        assertEquals(OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("TOKEN-1"), true, false, false, null,
            weatherMinValue = BigDecimal.ZERO, weatherMaxValue = BigDecimal("100")), saved.single().offlineTokenConfiguration)
        // Expected history: the success from switching on, then the balance model from load with
        // its last flag true.
        assertEquals(listOf("saved", AccountWeatherAndBalanceDisplayModel(main, null, null, false, false, true)), shown)
    }

    @Test
    fun `with the V2 preferences the switch is only kept in the profile, without them an unreachable token service shows the error`() {
        // With V2 on, the first switch is expected to save only isBalancePreviewActivated = true
        // and request no token.
        flipper.setFeatureState(FeatureFlag.WEATHER_PREF_V2, 1)
        presenter.setBalancePreviewEnabled(true)
        flipper.setFeatureState(FeatureFlag.WEATHER_PREF_V2, 0)
        tokenServiceUp = false
        // With V2 off and the service down, this call makes the single recorded request, which
        // fails. The expected result is "error", with no second saved user.
        presenter.setBalancePreviewEnabled(true)

        assertEquals(OfflineTokenConfiguration(isBalancePreviewActivated = true), saved.single().offlineTokenConfiguration)
        assertEquals(1, requested.size)
        assertEquals(listOf("saved", "error"), shown)
    }
}
