/*
 * Builds PopInViewModel from its real interactors and fakes only the edges: the key pass SDK data
 * source, the bank's check and cancel sources, and the session store's setActive. Each fake
 * records what it was asked in sdkCalls or bankCalls, while contextCode and bankAnswer choose what
 * the SDK and the bank return. With Dispatchers.Unconfined the view model's work starts in the
 * calling thread, so each test reads stateFlow and Af90Session right after calling
 * validateScaDigitalKey or cancelScaDigitalKey. Af90Session.authId is set before each test, and
 * the shared session is cleared after it.
 */
package fr.lorveto.authentication.rpim.af90.sca

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.google.gson.Gson
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInSessionController
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInState
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInViewModel
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpRetryInteractor
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRequest
import fr.lorveto.authentication.rpim.af90.sca.repository.JsonAf90ScaValidateResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login's 90-day strong authentication by the key pass pop-in on this phone: the pop-in accepts the key pass
 * operation with the SDK, then the bank's check ends the authentication; or the user cancels both.
 */
@RunWith(RobolectricTestRunner::class)
class Af90KeyPassPopInTest {

    /**
     * Calls reaching the SDK, in order; getTransactions is not recorded.
     */
    private val sdkCalls = mutableListOf<String>()
    private val bankCalls = mutableListOf<String>()
    /**
     * Response code of the context lookup: 00 by default, 93 in the failure test.
     */
    private var contextCode = "00"
    /**
     * Parsed anew on each bank check, so a test may change it between calls.
     */
    private var bankAnswer = """{"access_token":"tok-9"}"""
    /**
     * Written only by the fake session store's setActive; it stays false unless the view model
     * activates the session.
     */
    private var sessionActive = false

    /**
     * The operation the SDK returns, with context C1, transaction T1 and no SDK meta contexts.
     */
    private val context = Gson().fromJson("""{"contextId":"C1","transactionId":"T1","context":"","transactionDate":"2026-12-15",
        "transactionType":"OOBVS","sdkMetaContextList":[]}""", SdkContext::class.java)

    private val viewModel = PopInViewModel(
        Dispatchers.Unconfined,
        CancelInteractor(Af90ScaCancelRepository(object : DataSource<String, Unit> {
            override fun validate(param: String) = Unit
            override fun execute(param: String) { bankCalls += "cancel $param" }
        }), Af90Session),
        TransactionInteractor(TransactionRepository(object : TransactionDataSource {
            // Records the value of the single request parameter, which the tests expect to be the
            // transaction id given to the view model; single() throws if the interactor sends more
            // or fewer than one.
            override fun getTransactionContext(transactionParams: List<SdkDataRequest>) = SdkCommonResponse(contextCode, "answer")
                .apply { sdkContextList = arrayListOf(context) }.also { sdkCalls += "context " + transactionParams.single().value }
            override fun refuse(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK").also { sdkCalls += "refuse" }
            override fun getTransactions(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK")
            override fun accept(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK").also { sdkCalls += "accept" }
        }, TaSdkLogFormatter()), untouched(TaProfileInteractor::class.java)),
        OtpRetryInteractor(Af90ScaValidateRepository(object : DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> {
            override fun validate(param: Af90ScaValidateRequest) = Unit
            override fun execute(param: Af90ScaValidateRequest): JsonAf90ScaValidateResponse {
                bankCalls += "check ${param.scaId}"
                return NetworkObjectMapper.mapper.readValue(bankAnswer, JsonAf90ScaValidateResponse::class.java)
            }
        }), Af90Session),
        PopInSessionController(object : SessionStore by untouched(SessionStore::class.java) {
            override fun setActive(active: Boolean) { sessionActive = active }
        }),
    )

    @Before
    fun login() { Af90Session.authId = "auth-7" }

    /**
     * Af90Session outlives a test, so its state is cleared after each one.
     */
    @After
    fun clearSession() = Af90Session.clear()

    @Test
    fun `validating accepts the key pass operation, and the bank's token ends the authentication`() {
        viewModel.validateScaDigitalKey("T1")

        // The context is read before the accept, and the bank is checked once with the authId.
        assertEquals(listOf("context T1", "accept"), sdkCalls)
        assertEquals(listOf("check auth-7"), bankCalls)
        assertEquals(PopInState.ValidatedState, viewModel.stateFlow.value)
        // The bank's access_token becomes the session's request id.
        assertEquals("tok-9", Af90Session.requestId)
        assertEquals(true, sessionActive)
    }

    @Test
    fun `an operation the SDK cannot read, or a check the bank refuses, fails the pop-in`() {
        // First run: the SDK answers 93 to the context lookup.
        contextCode = "93"
        viewModel.validateScaDigitalKey("T1")
        // Read now, since the second run overwrites stateFlow.
        val unread = viewModel.stateFlow.value
        contextCode = "00"
        // Second run: the SDK reads the operation, but the bank answers error code -107.
        bankAnswer = """{"errorCode":-107}"""
        viewModel.validateScaDigitalKey("T1")

        assertEquals(listOf(PopInState.FailedState, PopInState.FailedState), listOf(unread, viewModel.stateFlow.value))
        // Neither failure activates the session.
        assertEquals(false, sessionActive)
    }

    @Test
    fun `cancelling refuses the key pass operation and cancels the authentication at the bank`() {
        viewModel.cancelScaDigitalKey("T1")

        // Cancelling also looks up the context first, then refuses it, and cancels the authId at
        // the bank.
        assertEquals(listOf("context T1", "refuse"), sdkCalls)
        assertEquals(listOf("cancel auth-7"), bankCalls)
        assertEquals(PopInState.CancelledState, viewModel.stateFlow.value)
    }
}
