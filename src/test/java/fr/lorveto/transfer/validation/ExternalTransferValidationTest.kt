/*
 * Runs an external-transfer validation through TransferValidationInteractor against a BankServer
 * started for each test, then checks what the presenter showed and what was written into the
 * shared holders. interactor() points a DataSourceFactory at that server and fills its endpoint
 * map from the versioning response. It then builds the validation repository on that factory,
 * while the transfer initialisation is answered from a fixed in-memory JSON response. The view
 * records each call as a word in `shown`. JUnit creates a new instance for each test method, so
 * the server, `shown`, `form`, `operation` and `confirmation` all start fresh in every test.
 */
package fr.lorveto.transfer.validation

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
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.validation.unit.TransferValidationDataSourceProvider
import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationPresenter
import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationView
import fr.lorveto.transfer.validation.unit.external.interactor.TransferValidationInteractor
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import standin.bank.BankServer

/** A SEPA transfer to a beneficiary, validated against the bank's server stand-in (the transfer's initialisation is not served there). */
@RunWith(RobolectricTestRunner::class)
class ExternalTransferValidationTest {

    /**
     * The server starts when the test instance is built; stop() closes it and clears
     * Server.MOCK_PORT_SETTING after each test.
     */
    private val bank = BankServer.start().publishPort()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the names of the view methods in call order; both tests compare it with an exact list,
     * so any extra or missing call fails them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Drops every log call, so failures can only be observed through the view.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Every interactor built in a test shares this form: tests set the credit account and amount
     * on it before validating, and the bank's answer is written back into it, as the reason
     * assertion shows.
     */
    private val form = TransferFormData().apply {
        debitAccountId = "C-0001"; transferDate = LocalDate.of(2026, 12, 18); reason = "Cadeau Noël"
    }
    /**
     * The validation fills this with the bank's reference and execution date, and fills
     * `operation` with the operation type.
     */
    private val confirmation = TransferSaveDetails()
    private val operation = OperationTypeHolder()

    /**
     * Each call builds a new interactor and repeats the versioning request; only the form, the
     * holders and `shown` carry over between calls within one test.
     */
    private fun interactor(): TransferValidationInteractor {
        val endpoints = EndpointResolver()
        // The global error handler answers every fingerprint wait with FingerprintResult.Retry and
        // discards WAF error displays, so neither adds anything to `shown`.
        val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(context.resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            }))))
        // The server must be chosen before initForFixedPath executes, because the versioning
        // request is sent to it.
        factory.server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val versioning = factory.initForFixedPath(VersionDataSource2(), BankServer.VERSIONING_PATH)
            .execute(VersioningConfiguration(OperatingSystem("15"), Application(ApplicationName.MESCOMPTES, "4.58.1")))
        // If the versioning call did not succeed, this cast throws ClassCastException and stops
        // the test here rather than at a later, less clear step. The resulting map goes on the
        // same EndpointResolver the factory was built with.
        endpoints.endpoints = VersioningMapper().buildUrlMap((versioning as ApiResult.Success).response.data as VersionResponseData)
        // The initialisation repository and the validation repository of this interactor share
        // this one cache.
        val cache = CacheManager(SimpleArrayMap(), 1_000L)
        // Transfer initialisation never reaches the server. It returns one SEPA beneficiary, id
        // B1, with the IBAN used by the first test, and SEPA access only ("accesSepa" 1,
        // "accesInter" 0). validate accepts any input.
        val init = TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonTransferInitResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0",
                "data":{"infoVirement":{"listeComptesDebiteur":[],"listeComptesCrediteur":[],"accesSepa":"1","accesInter":"0","dateMax":"01/12/2027",
                "listeBeneficiaires":[{"nomBeneficiaire":"Jean Dupont","idBeneficiaire":"B1","indicVPP":true,"statut":"1","typeBeneficiaire":"SEPA",
                "devise":"","tauxConversion":"0","nbDecimale":"2","donneesSepaSwift":{"ibanNumCompte":"FR7630004000031234567890143","codePays":"FR"}}]}}}""",
                JsonTransferInitResponse::class.java)
        }, cache, reporter, untouched(fr.lorveto.shared.featureflipper.FeatureFlipper::class.java), LocalDateConverter())
        // The presenter's view turns each method into one word in `shown`, and the state fixes the
        // transfer currency to euro.
        return TransferValidationInteractor(
            TransferValidationRepository(TransferValidationDataSourceProvider().createDataSource(factory), cache, reporter, LocalDateConverter(), AmountParser()),
            init,
            TransferValidationPresenter(object : TransferValidationView {
                override fun showInstantTransfer() { shown += "instant" }
                override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
                override fun showConfirmation() { shown += "confirmation" }
                override fun showSuccess() { shown += "success" }
                override fun showProgress() { shown += "progress" }
            }, TransferErrorHandler(context)),
            form, ExternalTransferState().apply { currency = Currency.EURO }, ForeignAmountHolder(), operation, confirmation,
            TextSanitizer(), sessionOf(ProfileType.PART), untouched(fr.lorveto.shared.featureflipper.FeatureFlipper::class.java),
            TransferAmount(), ApplicationName.MESCOMPTES
        )
    }

    @After
    fun stop() {
        bank.close()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    @Test
    fun `a SEPA transfer to a known beneficiary goes on to confirmation with the bank's reference and date`() {
        // Identifies the beneficiary by its IBAN from the initialisation response rather than by
        // its id B1.
        form.creditAccountId = "FR7630004000031234567890143" // chosen by IBAN
        form.amount = BigDecimal("40.00")
        // The assertion below expects only "confirmation" from this call, with no "progress"
        // before it.
        interactor().validateSelectedAccount(isSend = false)

        assertEquals(listOf("confirmation"), shown)
        // "EXTERNE" and the VIR-prefixed reference come from the validation; the execution date
        // must equal the date set on the form.
        assertEquals("EXTERNE", operation.operationType)
        assertEquals(LocalDate.of(2026, 12, 18), confirmation.dateExecution)
        assertEquals(true, confirmation.reference.startsWith("VIR"))
        assertEquals("Cadeau Noel", form.reason) // sent without accents, given back by the bank
    }

    @Test
    fun `an unknown beneficiary sends nothing and an amount over the balance is the bank's error`() {
        // B9 is not among the initialisation's beneficiaries, and the final assertion shows that
        // this first call adds nothing to `shown`.
        form.creditAccountId = "B9"
        form.amount = BigDecimal("40.00")
        interactor().validateSelectedAccount(isSend = false)
        form.creditAccountId = "B1"
        // Reuses the same form with the known id B1 and an amount the bank rejects; that rejection
        // is reported as "progress" followed by "error".
        form.amount = BigDecimal("999999")
        interactor().validateSelectedAccount(isSend = false)

        assertEquals(listOf("progress", "error"), shown)
    }
}
