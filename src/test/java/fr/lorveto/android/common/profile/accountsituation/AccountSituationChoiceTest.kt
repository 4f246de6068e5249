/*
 * Runs the account situation presenter against real account, weather-preference and feature-flag
 * objects, with only the outer edges replaced by in-memory fakes that record what reaches them.
 * The account list is parsed from a JSON resource that is edited first, so that its first current
 * account is held jointly. Every view call is appended to `shown`, every token request to
 * `requested` and every saved user to `saved`. Each test compares these logs with one exact
 * expected sequence, so the order of presenter calls and flag changes inside a test decides the
 * result.
 */
package fr.lorveto.android.common.profile.accountsituation

import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.robolectric.RuntimeEnvironment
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

/** The account whose balance the preview and the weather alert follow: chosen among the customer's joint current accounts, then put in the offline token. */
@RunWith(RobolectricTestRunner::class)
class AccountSituationChoiceTest {

    /**
     * Screen history in call order: account lists are stored as one element, single accounts as
     * their model and other calls as short text, so a single equality check covers the whole
     * screen.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Filled before the availability check in requestToken, so failed requests are counted too.
     */
    private val requested = mutableListOf<TokenConfiguration>()
    private val saved = mutableListOf<User>()
    /**
     * When false, requestToken still records the configuration and then throws a network
     * exception.
     */
    private var tokenServiceUp = true
    /**
     * In-memory session whose profile starts with the balance preview off; both the weather
     * interactor and the flipper read it.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Mme Martin", null, ProfileType.PART,
            offlineTokenConfiguration = OfflineTokenConfiguration(isBalancePreviewActivated = false))
    }
    /**
     * Ints fall back to their default and booleans to false, so the only flags that change here
     * are those set through setFeatureState in the tests.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /** The bank stand-in's account list, its current account held jointly (with its agreement id). */
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // replaceFirst edits only the first exact match of the key line, adding the joint flag
            // and agreement id; if the resource's spacing differs, nothing is replaced and no
            // account is joint.
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(
                javaClass.getResource("/bank/accounts.json")!!.readText().replaceFirst("\"key\": \"C-0001\",", "\"key\": \"C-0001\", \"indicCompteJoint\": true, \"identifiantAccordFormatInterne\": \"AC-0001\","),
                ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            // Logging is discarded so that reported errors do not affect the logs the tests
            // compare.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), sessionOf(ProfileType.PART))

    private val presenter = DefaultAccountSituationPresenter(
        object : AccountSituationView {
            // The whole list is added as one element, which is why the expected history holds a
            // nested list.
            override fun showAccounts(accounts: List<AccountSituationDisplayModel>) { shown.add(accounts) }
            override fun showAccountSituation(account: AccountSituationDisplayModel) { shown += account }
            override fun showLoadError(error: ErrorDisplayModel) { shown += "load error:${error.message}" }
            override fun showError(error: ErrorDisplayModel) { shown += "error" }
            override fun showLoading() { shown += "loading" }
        },
        WeatherPrefInteractor(accounts, session,
            object : UserRepository by untouched(UserRepository::class.java) {
                override fun saveUser(user: User) { saved += user }
            },
            untouched(UserCredentialsRepository::class.java),
            object : ConfigurationRepository {
                // Returns "TOKEN-" plus the number of requests so far, failed ones included: a
                // failed request followed by a successful one yields "TOKEN-2".
                override fun requestToken(configuration: TokenConfiguration): String {
                    requested += configuration
                    if (!tokenServiceUp) throw SimpleNetworkException("no network")
                    return "TOKEN-${requested.size}"
                }
            },
            untouched(DeviceRepository::class.java), untouched(WeatherCache::class.java), untouched(WeatherRepository::class.java),
            untouched(WeatherRemoteSource::class.java), flipper),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every exception maps to the message "no network". The second test expects the load
            // with weather off to show "weather off" through showLoadError, which comes from
            // authenticationError.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("-2", "", "no network")
            override fun authenticationError() = ErrorDisplayModel("-3", "", "weather off")
        },
        AccountNumberFormatter(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication().resources, flipper)

    @Test
    fun `the joint current account is offered and selected, and choosing it puts it in the offline token`() {
        // Weather is switched on before load, so the account list is offered.
        flipper.setFeatureState(FeatureFlag.WEATHER, 1)
        presenter.load()
        // Expected model for account C-0001, checked. The list entry differs only by isChecked =
        // false.
        val current = AccountSituationDisplayModel("Compte courant", "Compte n°****5678", "C-0001", true)
        presenter.showAccount(current)

        // Expected history: the list from load, then the account shown twice through
        // showAccountSituation after the choice.
        assertEquals(listOf(listOf(current.copy(isChecked = false)), current, current), shown)
        // Exactly one request, carrying only the account id; both range values are null and all
        // three booleans are false.
        assertEquals(listOf(TokenConfiguration("C-0001", null, null, BankSpace.MES_COMPTES, false, false, false)), requested)
        // The returned token is saved once, as a V1 offline token in the user's configuration.
        assertEquals(OfflineToken.OfflineTokenV1("TOKEN-1"), saved.single().offlineTokenConfiguration.bnpToken)
    }

    @Test
    fun `with the weather feature off nothing is offered, and an unreachable token service shows the error`() {
        // Load runs while weather is still off, so it produces the load error. Turning the flag on
        // afterwards only affects the later choice.
        presenter.load()
        flipper.setFeatureState(FeatureFlag.WEATHER, 1)
        tokenServiceUp = false
        // With the service down, the choice records one request that throws. The expected history
        // then ends with "error" and no user is saved.
        presenter.showAccount(AccountSituationDisplayModel("Compte courant", "Compte n°****5678", "C-0001", false))

        assertEquals(listOf("load error:weather off", "error"), shown)
        assertEquals(0, saved.size)
    }
}
