/*
 * Drives the SMS confirmation of a SEPA addition against BankServer. SmsInteractor takes the
 * form's contact, sends the addition through the add repository built on a factory pointed at the
 * mock server, and reports through SmsPresenter. View calls are recorded in shown, and the
 * transfer accounts entry seeded in the shared cache tells whether the success path cleared it.
 * Building an interactor already calls the bank for versioning, so a test that wants the bank down
 * closes it only after building.
 */
package fr.lorveto.beneficiaries.add.sms

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView
import fr.lorveto.beneficiaries.add.sms.interactor.SmsInteractor
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.add.BeneficiaryInteractorProvider
import fr.lorveto.beneficiaries.sepa.france.add.DataSourceProvider
import fr.lorveto.beneficiaries.sepa.france.add.RepositoryProvider
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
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
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** Adding a SEPA beneficiary confirmed by SMS: the bank creates it and the new beneficiary opens, or its refusal is shown. */
@RunWith(RobolectricTestRunner::class)
class SepaBeneficiarySmsConfirmationTest {

    /**
     * A new instance per test method gives each test its own started server, its own record of
     * shown lines and its own cache.
     */
    private val bank = BankServer.start().publishPort()
    /**
     * Records view calls in the order made, prefixed by kind: "error ", "beneficiary " or
     * "closed".
     */
    private val shown = mutableListOf<String>()
    /**
     * Shared by the factory, TransferInitRepository and the add repository.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    @After
    fun stop() {
        bank.close()
        // The port setting is a JVM-wide system property, so it is cleared after each test.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Sets the mock server, then asks the bank for versioning and fills the factory's endpoint
     * resolver from the answer. A non-Success answer fails with a ClassCastException.
     */
    private fun factory(): DataSourceFactory {
        val endpoints = EndpointResolver()
        val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, cache, endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            }))))
        // Set before the versioning request, which is the first request this factory sends.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        return factory
    }

    /** The SEPA SMS interactor as BeneficiaryDaggerComponent builds it, over the form's [contact]. */
    private fun interactor(contact: BeneficiaryContact) = SmsInteractor(
        SmsPresenter(object : SmsView {
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showBeneficiary(beneficiaryId: String) { shown += "beneficiary $beneficiaryId" }
            override fun dismiss() { shown += "closed" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Uses the exception's simple class name as the message. A null exception throws a
            // NullPointerException here.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("E", "Erreur", exception!!.javaClass.simpleName, null)
        }),
        TransferInitRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonTransferInitResponse>, cache, reporter,
            untouched(FeatureFlipper::class.java), untouched(LocalDateConverter::class.java)),
        RepositoryProvider().createRepository(DataSourceProvider().createDataSource(factory()), cache, reporter, ContactMapper(), AddResponseTransformer()),
        BeneficiaryInteractorProvider().createInteractor(contact))

    // The SEPA form keeps the name, IBAN and BIC in these three fields (ConfigurationInteractor).
    private fun contact(name: String, iban: String, bic: String) = BeneficiaryContact().apply { lastName = name; firstName = iban; phoneNumber = bic }

    @Test
    fun `the confirmed beneficiary is created at the bank and opens, and the transfer screen will read its accounts again`() {
        // Seeded so the test can check whether the addition removes it.
        cache.put("WS_INIT_VIREMENT", "accounts before")
        // execute sends the addition. The test expects only the beneficiary line, with B2 as the
        // bank's id, and no "closed" line.
        interactor(contact("Marie Curie", "FR7612345000019876543210987", "AGRIFRPP")).execute()
        assertEquals(listOf("beneficiary B2"), shown)
        // The cached transfer accounts are removed after the bank accepts the addition.
        assertEquals(false, cache.hasValue("WS_INIT_VIREMENT"))
    }

    @Test
    fun `an unreachable bank shows the error and keeps the transfer screen's accounts`() {
        cache.put("WS_INIT_VIREMENT", "accounts before")
        // Built before the bank is closed, since building calls factory(), which needs the bank's
        // versioning answer.
        val interactor = interactor(contact("Marie Curie", "FR7612345000019876543210987", "AGRIFRPP"))
        // Closing the bank at this point makes only the add request fail.
        bank.close()
        interactor.execute()
        assertEquals(1, shown.size)
        // Only the prefix is checked, since the test leaves the failing exception's class open. A
        // single line means no "closed" line and no beneficiary line followed.
        assertEquals(true, shown.single().startsWith("error "))
        // A failed addition keeps the cached transfer accounts.
        assertEquals(true, cache.hasValue("WS_INIT_VIREMENT"))
    }
}
