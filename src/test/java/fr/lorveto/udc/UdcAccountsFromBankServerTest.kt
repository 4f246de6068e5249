/*
 * Builds the accounts tab of the accounts hub over a BankServer started for each test and checks
 * its UI state. factory() points a DataSourceFactory at that server and fills its endpoint map
 * from the versioning response. viewModel() then assembles UdcAccountsViewModel from the account
 * list, the client information repository and a feature flipper with aggregation switched on. The
 * session is a reflective proxy that answers only two methods, and the view model runs on
 * Dispatchers.Unconfined so its state can be read right after construction.
 */
package fr.lorveto.udc

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ListComptesDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.udc.accounts.domain.UdcAccountsProvider
import fr.lorveto.udc.accounts.infrastructure.InfosClientDataSourceProvider
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsDisplayMapper
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsHeaderMapper
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsState
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsViewModel
import fr.lorveto.udc.accounts.repository.InfosClientRepository
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** The "accounts" tab of the accounts hub, built as AccountsComponent joins it, over the bank's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UdcAccountsFromBankServerTest {

    /**
     * Starts the server for each test instance; stop() closes it, and the second test also closes
     * it earlier.
     */
    private val bank = BankServer.start().publishPort()
    private val app = RuntimeEnvironment.getApplication()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Any SessionStore method other than getSegment and getProfile throws
     * UnsupportedOperationException, so a test fails visibly if the code under test reaches for
     * more session data. The profile carries haveAggregation set to false.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getSegment" -> ProfileType.PART
            "getProfile" -> User("id", "name", null, ProfileType.PART, flags = mapOf("haveAggregation" to false))
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    @After
    fun stop() {
        bank.close()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Returns a factory whose endpoint map is already filled; the second test relies on this to
     * close the server after versioning but before the account list is requested.
     */
    private fun factory(): DataSourceFactory {
        val endpoints = EndpointResolver()
        val factory = DataSourceFactory(
            session, OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(app.resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: fr.lorveto.waferror.infrastructure.WafErrorDisplayModel) = Unit
            })))
        )
        // The server must be set before the versioning request below executes.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // This cast throws ClassCastException when versioning fails, so a server problem stops the
        // test at this point.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        return factory
    }

    private fun viewModel(factory: DataSourceFactory, currency: CurrencyFormatter): UdcAccountsViewModel {
        // Declared as a local function so the provider and the header mapper each get their own
        // AccountsInteractor, repository and cache; neither one sees the other's cached results.
        fun accounts() = AccountsInteractor(
            ListComptesRepository(factory.initForEndpoint(ListComptesDataSource(), ServiceEndpoint.ACCOUNT_LIST_NEW), CacheManager(SimpleArrayMap(), 1_000L), reporter),
            session, untouched(TermsRepository::class.java), WeatherComputer(), untouched(fr.lorveto.user.repository.UserRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.ConnectionIdsRepository::class.java)
        )
        // Every flag read returns its default value, so AGGREGATION, set below, is the only flag
        // switched on.
        val flipper = FeatureFlipper(object : fr.lorveto.shared.repository.FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), session)
        flipper.setFeatureState(FeatureFlag.AGGREGATION, 1)
        // The client information service is not served by the stand-in: its failure reads as "no aggregation".
        val infos = InfosClientRepository(InfosClientDataSourceProvider().createInfosClientDataSource(factory), CacheManager(SimpleArrayMap(), 1_000L), reporter)
        // Dispatchers.Unconfined starts the loading in the constructing thread, which lets the
        // tests read uiState.value directly after this returns.
        return UdcAccountsViewModel(
            Dispatchers.Unconfined,
            UdcAccountsProvider(infos, accounts(), flipper),
            UdcAccountsHeaderMapper(accounts(), DateFormatter(), currency, app.resources),
            UdcAccountsDisplayMapper(currency, AccountNumberFormatter(app), OwnerNameFormatter(app.resources))
        )
    }

    @Test
    fun `the hub lists the bank's accounts by owner and family under the total of the credit accounts`() {
        // The expected strings come from the same formatter, so the assertions do not depend on
        // its output format.
        val currency = CurrencyFormatter()
        val state = viewModel(factory(), currency).uiState.value as UdcAccountsState.Content

        assertEquals(currency.formatCurrency(BigDecimal("9450.50")), state.header.amount)
        // Stays false even though AGGREGATION is switched on.
        assertFalse(state.header.hasAggregation)
        // All accounts fall under one owner, so there is a single content group; its families
        // appear in the listed order.
        assertEquals(1, state.content.size)
        val families = state.content.single().families
        assertEquals(listOf("Comptes de dépôt", "Épargne"), families.map { it.family.label })
        // The "Épargne" family totals 8200.00 of the 9450.50 shown in the header.
        assertEquals(currency.formatCurrency(BigDecimal("8200.00")), families[1].family.amount)
        assertEquals(listOf("Compte courant"), families[0].accounts.map { it.title.text })
    }

    @Test
    fun `an unreachable bank leaves the tab empty`() {
        // Versioning has already run, but the account request can no longer connect, and the view
        // model ends in the Empty singleton, which is checked by identity.
        val factory = factory()
        bank.close()
        assertSame(UdcAccountsState.Empty, viewModel(factory, CurrencyFormatter()).uiState.value)
    }
}
