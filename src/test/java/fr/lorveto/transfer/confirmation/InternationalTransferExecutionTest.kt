/*
 * Drives the international execution interactor with a data source that parses answer and records
 * each request in sent. The same details object goes to the repository and to the interactor, so
 * the reference and dates parsed from the response show up in it for the assertions. The view
 * proxy records each call as its name plus ":" and the joined arguments. The status repository
 * answers false to every call, and the session store throws SessionException on every call. Each
 * test calls handleExecutionResult directly.
 */
package fr.lorveto.transfer.confirmation

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.R
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferRequest
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferResponse
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** Executing a confirmed international transfer: the bank's answer decides between the summary, a ceiling pop-up, an SMS code and an error. */
@RunWith(RobolectricTestRunner::class)
class InternationalTransferExecutionTest {

    /**
     * One entry per view call, for example "displaySmsAuthentication:SMS-3".
     */
    private val shown = mutableListOf<String>()
    /**
     * Appended only after readValue succeeds, because of also; a response that fails to parse
     * records no request.
     */
    private val sent = mutableListOf<JsonExecuteInternationalTransferRequest>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read lazily on every execute, so a test can change it between calls.
     */
    private var answer = ""
    /**
     * The payment id is what the execution request carries as its first field.
     */
    private val details = UnitInternationalTransferConfirmationDetails().apply { paymentId = "PAY-1" }
    /**
     * Returns an untyped proxy, so each caller casts it to the interface it asked for.
     */
    private fun proxy(type: Class<*>, answer: (String, Array<Any?>?) -> Any?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) }

    /**
     * A single details instance goes to the repository and to the interactor, which links the
     * response fields to the summary.
     */
    private val interactor = TransferConfirmationInteractor(
        ExecuteInternationalTransferRepository(LocalDateConverter(), object : DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse> {
            override fun validate(param: JsonExecuteInternationalTransferRequest) = Unit
            // The request is recorded after parsing, in call order.
            override fun execute(param: JsonExecuteInternationalTransferRequest): JsonExecuteInternationalTransferResponse =
                NetworkObjectMapper.mapper.readValue(answer, JsonExecuteInternationalTransferResponse::class.java).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, details),
        untouched(SecurityCheckRepository::class.java),
        // KeyPass off: a strong authentication is asked for
        AuthenticationPolicy(DeviceInfoManager(context, GoogleApiAvailability.getInstance()),
            proxy(StatusRepository::class.java) { _, _ -> false } as StatusRepository, untouched(StatusFacade::class.java)),
        details,
        TransferConfirmationPresenter(proxy(TransferConfirmationView::class.java) { name, args -> shown += name + (args?.joinToString(prefix = ":") ?: ""); null } as TransferConfirmationView,
            TransferErrorHandler(context), context.resources, DateFormatter(), CurrencyFormatter(),
            IbanFormatter(untouched(SessionStore::class.java), context.resources), PercentFormatter()),
        // no profile in the session: taken as a private customer
        proxy(SessionStore::class.java) { _, _ -> throw SessionStore.SessionException() } as SessionStore,
        ApplicationName.MESCOMPTES)

    /**
     * Builds a successful execution response with reference "INT-9". For example, executed(true,
     * null) sets montantPlafond to true and idTransactionSMS to JSON null. The other indicators
     * are always false.
     */
    private fun executed(ceiling: Boolean, sms: String?) = """{"codeRetour":"0","data":{"enregistrementVirement":{"reference":"INT-9",
        "indicSelfcare":false,"indicAfRequise":false,"montantCumule":false,"montantPlafond":$ceiling,"dateTransactionSMS":"2026-12-15 11:00:00",
        "settlementDate":"17/12/2026","idTransactionSMS":${sms?.let { "\"$it\"" }}}}}"""

    @Test
    fun `an executed transfer keeps the bank's reference and dates and goes to the summary, or to the SMS code it asks for`() {
        answer = executed(ceiling = false, sms = null)
        // Executes the transfer and routes on the parsed answer.
        interactor.handleExecutionResult()
        // No ceiling and no SMS id lead straight to the summary.
        assertEquals(listOf("displaySummary"), shown)
        // The request pairs the payment id from details with "true".
        assertEquals(JsonExecuteInternationalTransferRequest("PAY-1", "true"), sent.single())
        // The reference comes from the response, not from the request.
        assertEquals("INT-9", details.reference)
        // The date is parsed from settlementDate in the day/month/year form.
        assertEquals(LocalDate.of(2026, 12, 17), details.date)
        // The time is parsed from dateTransactionSMS.
        assertEquals(LocalDateTime.of(2026, 12, 15, 11, 0), details.time)

        // Same interactor, but this time the bank asks for an SMS code.
        answer = executed(ceiling = false, sms = "SMS-3")
        interactor.handleExecutionResult()
        // The SMS screen receives the id from the response as its only argument.
        assertEquals("displaySmsAuthentication:SMS-3", shown.last())
    }

    @Test
    fun `a ceiling reached wins over the SMS code, and the bank's refusal is an error`() {
        // Both a ceiling and an SMS id are present.
        answer = executed(ceiling = true, sms = "SMS-3")
        interactor.handleExecutionResult()
        // A refusal with a non-zero return code.
        answer = """{"codeRetour":"17","message":"refus","service":"enregistrementVirement"}"""
        interactor.handleExecutionResult()

        // The pop-up argument is the integer id of R.string.confirmationTitle, as joinToString
        // prints it.
        assertEquals("displaySecurityCheckPopUp:${R.string.confirmationTitle}", shown[0])
        // The refusal reaches the view as displayError with arguments.
        assertEquals(true, shown[1].startsWith("displayError:"))
        // Only two calls in total: the ceiling response did not also open the SMS screen.
        assertEquals(2, shown.size)
    }
}
