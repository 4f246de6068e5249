/*
 * Drives the SMS view model and the waiting view model against one shared status repository. Its
 * data source pops queued answers from `answers` and records each request, so every answer must be
 * queued before the call that consumes it. `removeFirst` throws on an empty deque, which caps the
 * number of polls. The shared ContractInfo supplies the contract and SCA ids and receives the
 * token. `Dispatchers.Unconfined` starts coroutines in the calling thread, and the tests read the
 * state right after each call.
 */
package fr.lorveto.pin_digitized

import androidx.collection.SimpleArrayMap
import fr.lorveto.pin_degitalise.DigitizedPinMessages
import fr.lorveto.pin_digitized.sms.presentation.DigitizedPinSmsViewModel
import fr.lorveto.pin_digitized.waiting.domain.DigitizedPinWaitingInteractor
import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatus
import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatusViewModel
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationUseCase
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusParam
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinFailure
import fr.lorveto.pin_digitized.warning.authenticationstatus.domain.AuthenticationStatusInteractor
import fr.lorveto.pin_digitized.warning.presentation.WarningErrorState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The digitized PIN when the key pass is not on this device: the code received by SMS is checked
 * with the bank (SMS view model), or the app waits for the key pass validation made elsewhere
 * (waiting view model), and the answer gives the PIN or an error message.
 */
@RunWith(RobolectricTestRunner::class)
class DigitizedPinSmsAndWaitingTest {

    private val statusRequests = mutableListOf<DigitizedPinAuthenticationStatusParam>()
    /**
     * Each status call consumes the next answer, oldest first.
     */
    private val answers = ArrayDeque<JsonDigitizedPinAuthenticationStatusResponse>()
    /**
     * "contract-1" and "sca-1" are the ids each status request is expected to carry.
     */
    private val contract = ContractInfo().apply { contractId = "contract-1"; reference = "sca-1" }

    /**
     * Only `getDeviceId` answers ("device-7"). Any other method throws
     * UnsupportedOperationException, so the test fails if the code asks the credentials for
     * anything else.
     */
    private val credentials = Proxy.newProxyInstance(
        UserCredentialsRepository::class.java.classLoader, arrayOf(UserCredentialsRepository::class.java)
    ) { _, method, _ -> if (method.name == "getDeviceId") "device-7" else throw UnsupportedOperationException(method.name) } as UserCredentialsRepository

    private val repository = DigitizedPinAuthenticationStatusRepository(
        object : DataSource<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse> {
            override fun validate(param: DigitizedPinAuthenticationStatusParam) = Unit
            // The parameter is recorded only after an answer has been taken. With the deque empty,
            // `removeFirst` throws before anything is recorded.
            override fun execute(param: DigitizedPinAuthenticationStatusParam) = answers.removeFirst().also { statusRequests += param }
        },
        CacheManager(SimpleArrayMap(), 1_000L),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
    )

    /**
     * AuthenticationUseCase and the analytics tracker are supplied without behaviour; the SMS path
     * tested here goes through AuthenticationStatusInteractor.
     */
    private val sms = DigitizedPinSmsViewModel(
        Dispatchers.Unconfined, untouched(AuthenticationUseCase::class.java),
        AuthenticationStatusInteractor(contract, repository, credentials), untouched(AnalyticsTracker2::class.java)
    )

    /**
     * Queues exactly one answer, submits the fixed code "123456" and returns the resulting state.
     * So each call makes one status request.
     */
    private fun smsAnswer(answer: JsonDigitizedPinAuthenticationStatusResponse): WarningErrorState {
        answers += answer
        sms.authenticateStatusWithCredential("123456")
        return sms.uiState.value
    }

    @Test
    fun `the SMS code accepted by the bank gives the PIN`() {
        // An answer with a token hides the error state and stores "token-5" on the shared
        // contract.
        assertEquals(WarningErrorState.Hidden, smsAnswer(JsonDigitizedPinAuthenticationStatus("sca-1", null, "token-5", "Bearer", "300")))
        val request = statusRequests.single()
        // The request combines the typed code, the contract id, the SCA id and the device id.
        assertEquals("123456|contract-1|sca-1|device-7", "${request.credential}|${request.contractId}|${request.scaId}|${request.deviceId}")
        assertEquals("token-5", contract.scaToken)
    }

    @Test
    fun `a wrong SMS code and the bank's refusals give their messages`() {
        // A status of 2 is expected to give WRONG_OTP with the text "2". A status of 1 is expected
        // to give the last-attempt message with "1".
        assertEquals(WarningErrorState.WrongOtpError(DigitizedPinMessages.WRONG_OTP, "2"),
            smsAnswer(JsonDigitizedPinAuthenticationStatus("sca-1", 2, null, null, null)))
        assertEquals(WarningErrorState.WrongOtpError(DigitizedPinMessages.WRONG_OTP_LAST_ATTEMPT, "1"),
            smsAnswer(JsonDigitizedPinAuthenticationStatus("sca-1", 1, null, null, null)))
        // Failure codes map as follows: "104" to service unavailable, "105" to session expired,
        // and "205" to Locked.
        assertEquals(WarningErrorState.SmsCodeError(DigitizedPinMessages.SERVICE_UNAVAILABLE), smsAnswer(JsonDigitizedPinFailure("104")))
        assertEquals(WarningErrorState.SmsCodeError(DigitizedPinMessages.SESSION_EXPIRED), smsAnswer(JsonDigitizedPinFailure("105")))
        assertEquals(WarningErrorState.Locked, smsAnswer(JsonDigitizedPinFailure("205")))
    }

    // The real Sleeper waits 5 s before each poll, so these cases keep to few polls.
    private val waiting = DigitizedPinWaitingStatusViewModel(
        Dispatchers.Unconfined, DigitizedPinWaitingInteractor(repository, contract, Sleeper(), credentials)
    )

    @Test
    fun `waiting for the key pass polls until the validation gives the PIN`() {
        // The first answer carries no token, so polling must continue. The second carries
        // "token-8".
        answers += JsonDigitizedPinAuthenticationStatus("sca-1", null, null, null, null)
        answers += JsonDigitizedPinAuthenticationStatus("sca-1", null, "token-8", "Bearer", "300")
        waiting.pollGetStatus()

        assertEquals(DigitizedPinWaitingStatus.Success, waiting.state.value)
        // Exactly two requests means polling stopped at the answer with the token. A third poll
        // would have found the deque empty.
        assertEquals(2, statusRequests.size)
        // Waiting requests are checked only for the contract, SCA and device ids, with no typed
        // credential.
        assertEquals("contract-1|sca-1|device-7", statusRequests.last().let { "${it.contractId}|${it.scaId}|${it.deviceId}" })
        assertEquals("token-8", contract.scaToken)
    }

    @Test
    fun `a refused key pass validation stops the waiting with its message`() {
        // A single failure "205" is expected to end the waiting after one request, with the
        // blocked error.
        answers += JsonDigitizedPinFailure("205")
        waiting.pollGetStatus()
        assertEquals(DigitizedPinWaitingStatus.Error(DigitizedPinMessages.blockedError), waiting.state.value)
        assertEquals(1, statusRequests.size)
    }
}
