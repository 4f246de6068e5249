/*
 * Runs a transfer between two accounts end to end through the real validation and confirmation
 * repositories, whose data sources come from a DataSourceFactory pointed at a locally started
 * BankServer. Setup must follow a fixed order: the factory gets its server, a versioning call on a
 * fixed path returns the URL map, and that map is installed on the factory's EndpointResolver
 * before the repositories are built. Both repositories share one CacheManager. One test saves a
 * validated transfer and then checks that a repeat validation is flagged as a duplicate. The other
 * expects an oversized amount to fail with business code 2.
 */
package fr.lorveto.transfer

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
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
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.transfer.confirmation.TransferSaveDataSourceProvider
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave
import fr.lorveto.transfer.validation.AmountParser
import fr.lorveto.transfer.validation.unit.TransferValidationDataSourceProvider
import fr.lorveto.transfer.validation.unit.infrastructure.InternalValidationResult
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.bank.BankServer

/** A transfer between two own accounts, validated then saved through the app's repositories against the bank's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UnitTransferFromBankServerTest {

    /**
     * JUnit builds a new test instance for each test method, so each test starts its own server
     * here, and stop() closes it.
     */
    private val bank = BankServer.start().publishPort()
    /**
     * Discards every log call, so a failure can only surface through the returned result types.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private lateinit var validation: TransferValidationRepository
    private lateinit var saving: TransferConfirmationRepository

    @Before
    fun connect() {
        // This resolver is passed to the factory and filled later with the versioning URL map, so
        // the factory sees the map once it is installed.
        val endpoints = EndpointResolver()
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(
                NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    // Every fingerprint prompt answers Retry, and state updates are ignored.
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))
            )
        )
        // The `!!` turns a missing serverMock entry in the environments map into a
        // NullPointerException, so setup fails at once.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // The versioning call uses a fixed path because the endpoint map it produces does not
        // exist yet; it runs synchronously with an OS version and an application version.
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // Both casts throw ClassCastException if the call did not return Success carrying
        // VersionResponseData, so a broken versioning step stops the test before any transfer
        // call.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)

        // A separate cache from the factory's, shared by the validation and saving repositories.
        val cache = CacheManager(SimpleArrayMap(), 1_000L)
        validation = TransferValidationRepository(
            TransferValidationDataSourceProvider().createDataSource(factory), cache, reporter, LocalDateConverter(), AmountParser()
        )
        saving = TransferConfirmationRepository(LocalDateConverter(), TransferSaveDataSourceProvider().createSaveDataSource(factory), cache, reporter)
    }

    @After
    fun stop() {
        // Closes the server, then clears the port property, so the next test instance does not
        // inherit this run's port.
        bank.close()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * Validates an internal transfer from C-0001 to E-0002 labelled LOYER. BigDecimal(String)
     * keeps the scale, so "12.50" stays 12.50, and a malformed string throws
     * NumberFormatException.
     */
    private fun validate(amount: String) = validation.validateInternal(
        ValidationConfiguration.InternalValidationConfiguration("C-0001", "E-0002", null, BigDecimal(amount), "LOYER")
    )

    @Test
    fun `a validated transfer is saved under the reference the validation gave`() {
        // The cast throws ClassCastException if validation failed, which makes the test error out
        // instead of continuing with no reference.
        val validated = (validate("12.50") as InternalValidationResult.Success).transferValidated
        assertFalse(validated.isDuplicated)

        // Saves with the reference and operation type from the validation and the same 12.50
        // amount, so the confirmation can be matched to the validation.
        val saved = saving.save(TransferSave.Internal(validated.reference, true, BigDecimal("12.50"), validated.operationType))

        // On failure, the assertion message carries the whole result and the underlying cause of a
        // Failure.
        assertTrue("$saved ${(saved as? TransferConfirmationResult.Failure)?.exception?.cause}", saved is TransferConfirmationResult.Success)
        val confirmation = (saved as TransferConfirmationResult.Success).confirmation
        assertEquals(validated.reference, confirmation.reference)
        assertFalse(confirmation.exceedsCeiling)
        // The same transfer again is flagged as a duplicate.
        assertTrue((validate("12.50") as InternalValidationResult.Success).transferValidated.isDuplicated)
    }

    @Test
    fun `an amount over the available balance comes back as the bank's business error`() {
        // 999999 is expected to exceed what the debit account allows, so validation must come back
        // as Failure or the cast throws.
        val failure = validate("999999") as InternalValidationResult.Failure

        // The failure's exception must be a BusinessRuleException carrying the bank's return code
        // 2.
        assertEquals(2, (failure.exception as BusinessRuleException).code)
    }
}
