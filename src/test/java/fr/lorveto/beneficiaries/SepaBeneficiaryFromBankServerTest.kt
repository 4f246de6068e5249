/*
 * Runs a whole SEPA addition against BankServer over real HTTP. A DataSourceFactory is built for a
 * PART session, pointed at the mock server and given its endpoint map from the bank's versioning
 * answer. The add repository and the beneficiary list repository are built over data sources from
 * that factory and share one cache. The test reads the list, adds a beneficiary, then reads the
 * list again to see the addition.
 */
package fr.lorveto.beneficiaries

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryCommonInput
import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListResult
import fr.lorveto.beneficiaries.modification.ModificationDataSources
import fr.lorveto.beneficiaries.sepa.france.add.DataSourceProvider
import fr.lorveto.beneficiaries.sepa.france.add.RepositoryProvider
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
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
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** A SEPA beneficiary added at the bank (the add-beneficiary repository), then read back in the beneficiaries list. */
@RunWith(RobolectricTestRunner::class)
class SepaBeneficiaryFromBankServerTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own started
     * BankServer, which stop closes again.
     */
    private val bank = BankServer.start().publishPort()

    @After
    fun stop() {
        bank.close()
        // The port setting is a JVM-wide system property, so it is cleared after each test to keep
        // it from carrying over into the next one.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Discards every log call, so the test judges only the results the repositories return.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun factory(): DataSourceFactory {
        val endpoints = EndpointResolver()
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
        // The mock server is set before the versioning request below, which is the first request
        // this factory sends.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // The resolver filled here is the same one handed to the factory, so data sources made
        // from the factory afterwards get this map. A versioning answer that is not a Success
        // fails the setup with a ClassCastException.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        return factory
    }

    @Test
    fun `a SEPA beneficiary confirmed by SMS is created at the bank and then listed with its IBAN`() {
        val factory = factory()
        // This cache is separate from the factory's own CacheManager and is shared by both
        // repositories, so the read after the addition goes through the same cache as the read
        // before it.
        val cache = CacheManager(SimpleArrayMap(), 1_000L)
        val add = RepositoryProvider().createRepository(DataSourceProvider().createDataSource(factory), cache, reporter,
            ContactMapper(), AddResponseTransformer())
        val list = BeneficiaryListRepository(ModificationDataSources().beneficiaryListDataSource(factory), cache, reporter)

        val before = list.fetchBeneficiaryList() as BeneficiaryListResult.Success
        // The bank starts with a single beneficiary, B1.
        assertEquals(listOf("B1"), before.beneficiaryListInformation.beneficiaries.map { it.id })

        val added = add.map(DeviceValidationInput.Sms(AddBeneficiaryCommonInput("Marie Curie", "FR7612345000019876543210987", "AGRIFRPP")))
        // The result's text is the failure message, so an unexpected result is printed in full.
        assertTrue(added.toString(), added is AddBeneficiaryResult.SuccessResult)
        // The test expects the id B2 for the new beneficiary, the one after the existing B1.
        assertEquals("B2", (added as AddBeneficiaryResult.SuccessResult).beneficiaryId)

        val after = (list.fetchBeneficiaryList() as BeneficiaryListResult.Success).beneficiaryListInformation.beneficiaries
        // The second read is expected to list the new beneficiary after B1, so it must not give
        // back the list read before the addition.
        assertEquals(listOf("B1", "B2"), after.map { it.id })
        // "FR" was not part of the add input, so the country code in the listing comes from the
        // bank's side.
        assertEquals(listOf("Marie Curie", "FR7612345000019876543210987", "AGRIFRPP", "FR"),
            after[1].run { listOf(name, iban, bic, countryCode) })
    }
}
