/*
 * Runs the external transfer confirmation against a local BankServer over OkHttp, so validation
 * and saving both go through real HTTP requests. connect must run first: it fetches versioning to
 * fill the endpoint map, validates the transfer and copies the bank's reference and operation type
 * into the shared holders. It then builds the interactor from those same holder instances. The
 * confirmation view is a dynamic proxy that turns every call into a string in shown, so each
 * assertion reads the screen sequence. After each test, stop closes the server and clears the mock
 * port property.
 */
package fr.lorveto.transfer.confirmation

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.VersionDataSource2
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.managers.DeviceInfoManager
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
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.external.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.validation.AmountParser
import fr.lorveto.transfer.validation.unit.TransferValidationDataSourceProvider
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationResult
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.lang.reflect.Proxy
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** A SEPA transfer validated then saved by the bank's server stand-in, as the confirmation screen saves it. */
@RunWith(RobolectricTestRunner::class)
class ExternalTransferConfirmationTest {

    /**
     * JUnit 4 creates a new instance for every test method, so each test starts its own server,
     * which stop closes.
     */
    private val bank = BankServer.start().publishPort()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the view proxy: one entry per view call, made of the method name and, when there
     * are arguments, ":" plus the arguments joined with ", ". A call without arguments stays a
     * bare name such as "displayUnitTransferSummary".
     */
    private val shown = mutableListOf<String>()
    /**
     * Discards every log call; the repositories need a reporter, but the tests never read what it
     * receives.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * A single holder instance goes to FullTransferDelegate and directly to the interactor, and
     * connect writes the validated reference into it, so all of them share the same reference and
     * save time.
     */
    private val saved = TransferSaveDetails()
    /**
     * The validation call repeats these account ids as literals but takes the amount and reason
     * from here, so change the literals together with the form.
     */
    private val form = TransferFormData().apply { debitAccountId = "C-0001"; creditAccountId = "B1"; amount = BigDecimal("40.00"); reason = "Cadeau" }
    /**
     * Receives the operation type from the validation result before the interactor is built around
     * it.
     */
    private val operation = OperationTypeHolder()
    /**
     * The same instance goes to the delegate and to the interactor; the test reads both ceiling
     * flags from it after the save.
     */
    private val flags = StrongAuthenticationFlags()
    /**
     * Assigned only at the end of connect; reading it before connect has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: TransferConfirmationInteractor

    /**
     * The order matters: the versioning call uses a fixed path, so it can run while the endpoint
     * map is still empty. The validation and save data sources are created from the factory only
     * after endpoints.endpoints has been filled.
     */
    private fun connect() {
        val endpoints = EndpointResolver()
        // The GlobalErrorHandler gets a fingerprint interactor that never waits and a WAF error
        // view that ignores what it is shown, so neither handler can block the test.
        val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Every fingerprint request resolves to Retry at once.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(context.resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            }))))
        // The !! throws NullPointerException if the developer environments hold nothing under
        // ResourceIds.serverMock, which stops the test before any request is made.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // Requests the versioning configuration for OS "15" and application version "4.58.1"; the
        // response carries the URL map that is installed next.
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // Both casts throw ClassCastException unless the call returned ApiResult.Success carrying
        // VersionResponseData, so a failed versioning call ends the test here rather than later
        // with no endpoints.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        // A single cache is shared by the validation repository and the save repository.
        val cache = CacheManager(SimpleArrayMap(), 1_000L)
        // Any result other than ValidationResult.Success fails the cast that follows. On success,
        // the reference goes into saved and the operation type into operation, the holders that
        // the interactor is later given.
        val validated = TransferValidationRepository(TransferValidationDataSourceProvider().createDataSource(factory), cache, reporter, LocalDateConverter(), AmountParser())
            .validateExternal(ValidationConfiguration.ExternalValidationConfiguration("C-0001", "B1", null, form.amount, form.reason, false, Currency.EURO))
        (validated as ValidationResult.Success).transferValidated.let { saved.reference = it.reference; operation.operationType = it.operationType }

        // Every TransferConfirmationView method is recorded into shown and returns null.
        val presenter = TransferConfirmationPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferConfirmationView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = ":") ?: ""); null } as TransferConfirmationView, TransferErrorHandler(context))
        // The save repository uses a data source from the same factory, so it talks to the same
        // server. The status repository proxy answers false to every call it receives.
        interactor = TransferConfirmationInteractor(
            TransferConfirmationRepository(LocalDateConverter(), TransferSaveDataSourceProvider().createSaveDataSource(factory), cache, reporter),
            untouched(ExternalConfirmationPresenter::class.java), presenter,
            FullTransferDelegate(saved, flags, presenter, FeatureFlipper(object : FeatureFlagSource {
                // The flag source gives back the caller's default for ints and false for every
                // boolean; FULL_TRANSFER is set to 1 directly on the flipper instead.
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.FULL_TRANSFER, 1) }),
            untouched(TransferInitRepository::class.java), form, ExternalTransferState(), ForeignAmountHolder(), saved, operation, flags,
            TransferConfirmationState(),
            AuthenticationPolicy(DeviceInfoManager(context, GoogleApiAvailability.getInstance()),
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StatusRepository::class.java)) { _, _, _ -> false } as StatusRepository,
                untouched(StatusFacade::class.java)))
    }

    @After
    fun stop() {
        // The server is closed even when an assertion has failed, because @After runs in both
        // cases.
        bank.close()
        // Clears the port setting so that no value from this test is left for a later one.
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    @Test
    fun `a saved transfer under no ceiling goes to the summary with the bank's save time, saving it twice is refused`() {
        // After connect, saved already holds the reference from the validation step.
        connect()
        val reference = saved.reference

        interactor.loadConfirmation()
        // A single view call without arguments: the summary and nothing else.
        assertEquals(listOf("displayUnitTransferSummary"), shown)
        // The save keeps the reference that validation returned.
        assertEquals(reference, saved.reference)
        // Neither flag was raised, which is why the summary is shown instead of a ceiling screen.
        assertEquals(false, flags.montantPlafond || flags.montantCumule)
        // The save time comes from the bank's save response.
        assertEquals(true, saved.saveDateTime != null)

        // Same reference and same interactor; the server refuses the second save.
        interactor.loadConfirmation() // the bank no longer holds it as pending
        // Exactly one more view call has been made.
        assertEquals(2, shown.size)
        // The refusal reaches the view as displayError with arguments, which the proxy records
        // after a ":".
        assertEquals(true, shown[1].startsWith("displayError:"))
    }
}
