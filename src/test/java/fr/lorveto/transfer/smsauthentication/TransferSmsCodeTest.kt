/*
 * Tests the SMS-code step of a transfer. submitSmsCode sends the transfer parameters with the
 * typed code through the repository, and the presenter turns the parsed answer into a view call.
 * validateSmsCode enables or disables submit by code length. The data source parses the JSON held
 * in answer and only then records the parameter it got. The view proxy logs a response entity as
 * itself and any other call by method name, adding ':' and the value when the lone argument is a
 * Boolean.
 */
package fr.lorveto.transfer.smsauthentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.smsauthentication.domain.TransferSmsAuthenticationJsonResponse
import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationInteractor
import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationPresenter
import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationView
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepositoryImpl
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The SMS code that confirms a risky transfer: sent with the transfer, then the bank's answer shown. */
@RunWith(RobolectricTestRunner::class)
class TransferSmsCodeTest {

    private val shown = mutableListOf<Any>()
    /**
     * Every parameter the data source received, in order.
     */
    private val sent = mutableListOf<TransferSmsAuthenticationParams>()
    private var answer = ""
    /**
     * None of these arguments is the typed code, and the test expects params.smsCode to stay null
     * after a submit.
     */
    private val params = TransferSmsAuthenticationParams("VIR1", "B1", BigDecimal("40"), "", "", "SEPA", "EXTERNE", "SMS-7", null)
    private val interactor = TransferSmsAuthenticationInteractor(
        TransferSmsAuthenticationPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferSmsAuthenticationView::class.java)) { _, m, args ->
            shown += args?.singleOrNull() as? TransferSmsAuthenticationResponseEntity ?: "${m.name}${args?.singleOrNull()?.takeIf { it is Boolean }?.let { ":$it" } ?: ""}"; null
        } as TransferSmsAuthenticationView, TransferErrorHandler(RuntimeEnvironment.getApplication())),
        TransferSmsAuthenticationRepositoryImpl(LocalDateConverter(), object : DataSource<TransferSmsAuthenticationParams, TransferSmsAuthenticationJsonResponse> {
            override fun validate(param: TransferSmsAuthenticationParams) = Unit
            // Parsing runs before param is recorded, so an answer that fails to parse adds nothing
            // to sent.
            override fun execute(param: TransferSmsAuthenticationParams): TransferSmsAuthenticationJsonResponse =
                NetworkObjectMapper.mapper.readValue(answer, TransferSmsAuthenticationJsonResponse::class.java).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }))

    /**
     * operation fills typeOperation, and a null executionDate prints as JSON null. montantPlafond
     * false and montantCumule true come back as exceedsCeiling false and cumulatedAmount true.
     */
    private fun saved(operation: String, executionDate: String?) = """{"codeRetour":"0","data":{"enregistrementVirement":{"montantPlafond":false,
        "montantCumule":true,"reference":"VIR1","typeOperation":"$operation","dateEnregistrement":"2026-12-15 10:00:00","dateExecution":${executionDate?.let { "\"$it\"" }}}}}"""

    @Test
    fun `the typed code goes with the transfer and the saved transfer is shown, a mail transfer may come without its date`() {
        answer = saved("EXTERNE", "16/12/2026")
        interactor.submitSmsCode(params, "123456")
        // single() also proves the data source ran exactly once, with the typed code on the
        // parameter it received.
        assertEquals("123456", sent.single().smsCode)
        assertEquals(null, params.smsCode)
        val done = shown.single() as TransferSmsAuthenticationResponseEntity
        assertEquals(listOf(LocalDate.of(2026, 12, 16), "VIR1", false, true), listOf(done.executionDate, done.reference, done.exceedsCeiling, done.cumulatedAmount))

        shown.clear()
        // Without a date, a mailVirement answer still yields an entity with a null execution date,
        // while the same answer as EXTERNE logs showRetry.
        answer = saved("mailVirement", null)
        interactor.submitSmsCode(params, "123456")
        answer = saved("EXTERNE", null)
        interactor.submitSmsCode(params, "123456")
        assertEquals(null, (shown[0] as TransferSmsAuthenticationResponseEntity).executionDate)
        assertEquals("showRetry", shown[1])
    }

    @Test
    fun `a wrong code is a dialog, another refusal an inline error, and only 1 to 10 characters can be sent`() {
        // 116 and 119 are expected to log showNonFatalError, and 12 showError.
        for (code in listOf("116", "119", "12")) {
            answer = """{"codeRetour":"$code","message":"refus","service":"enregistrementVirement"}"""
            interactor.submitSmsCode(params, "000000")
        }
        // Lengths 0, 10 and 11 give false, true and false, so the accepted length runs from 1 to
        // 10.
        listOf("", "1234567890", "12345678901").forEach(interactor::validateSmsCode)
        assertEquals(listOf("showNonFatalError", "showNonFatalError", "showError", "setSubmitEnabled:false", "setSubmitEnabled:true", "setSubmitEnabled:false"), shown)
    }
}
