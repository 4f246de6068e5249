/*
 * Reads the account list end to end over a local BankServer. A DataSourceFactory set to the
 * developer menu's serverMock environment first fetches the versioning catalogue from a fixed
 * path. VersioningMapper turns that answer into the URL map of the EndpointResolver the factory
 * was built with. ListComptesRepository then reaches the account list through the ACCOUNT_LIST_NEW
 * entry of that map. The catalogue step has to run first, because the endpoint lookup depends on
 * the map it fills.
 */
package fr.lorveto.bellaren.network

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ListComptesDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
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
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** The app's account list, read from the bank's server stand-in through the developer menu's MOCK server. */
@RunWith(RobolectricTestRunner::class)
class AccountListFromBankServerTest {

    /**
     * Started for each case instance. stop closes it and clears the Server.MOCK_PORT_SETTING
     * system property.
     */
    private val bank = BankServer.start().publishPort()

    @After
    fun stop() {
        bank.close()
        // A system property is JVM-wide; left set, it would outlive this case.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    @Test
    fun `the accounts list comes from the stand-in through the versioning catalogue`() {
        val endpoints = EndpointResolver()
        // The real factory chain. Its fingerprint step answers Retry at once and its WAF error
        // view does nothing, so no error is shown anywhere.
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(
                NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))
            )
        )
        // The MOCK environment from the developer environments. The !! fails at once if that entry
        // is missing.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!

        // The OS and application version form the versioning request. The fixed path does not
        // depend on the endpoint map, which is still empty at this point.
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // The casts fail unless the call succeeded and data is a VersionResponseData. The map
        // built here is what initForEndpoint looks up just below.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        val repository = ListComptesRepository(
            factory.initForEndpoint(ListComptesDataSource(), ServiceEndpoint.ACCOUNT_LIST_NEW),
            CacheManager(SimpleArrayMap(), 1_000L),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }
        )

        // The parsed accounts in the server's order.
        val accounts = repository.accounts

        // Two accounts, with ids "C-0001" and "E-0002".
        assertEquals(listOf("C-0001", "E-0002"), accounts.map { it.id })
        // BigDecimal equality also compares scale, so the balance must come back as 1250.5 and not
        // as 1250.50.
        assertEquals(BigDecimal("1250.5"), accounts[0].balance)
        assertEquals("CAMILLE", accounts[0].owner.firstName)
    }
}
