/*
 * Wires DigitalKeyController the way the key pass screens use it, with the real
 * ValidateOtpInteractor, DigitalKeyPresenter and DelayManager, and fakes only the bank's check and
 * cancel sources. Each check request is appended to sent and answered with the next JSON in
 * answers, or with a NetworkException while online is false. The two fake screens append what they
 * are told to shown. The remote screen delegates close, error and success to the local one, so a
 * single list records both. Each test queues its answers, calls validateDigitalKey or
 * completeValidation, then compares shown and sent.
 */
package fr.lorveto.authentication.rpim.af90.sca

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyDeviceView
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyPresenter
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyView
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.DelayManager
import fr.lorveto.authentication.rpim.af90.sca.interactor.ValidateOtpInteractor
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRequest
import fr.lorveto.authentication.rpim.af90.sca.repository.JsonAf90ScaValidateResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login's 90-day strong authentication by key pass: on this phone (local) or on another (remote), the app asks the
 * bank whether the key pass validated the login, and closes on success or shows the refusal, the other device, the end.
 */
@RunWith(RobolectricTestRunner::class)
class Af90KeyPassValidationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<Af90ScaValidateRequest>()
    /**
     * Answers are consumed first in, first out, one per check; a check beyond those queued fails,
     * since removeFirst throws on an empty deque.
     */
    private val answers = ArrayDeque<String>()
    /**
     * While false, each check is still recorded but throws instead of answering.
     */
    private var online = true

    private val localScreen = object : DigitalKeyView {
        override fun onClose() { shown += "close" }
        override fun showError() { shown += "error" }
        override fun onSuccess() { shown += "success" }
    }
    /**
     * Its three shared callbacks go to the local screen, so both screens write to one list.
     */
    private val remoteScreen = object : DigitalKeyDeviceView {
        override fun onClose() = localScreen.onClose()
        override fun showError() = localScreen.showError()
        override fun onSuccess() = localScreen.onSuccess()
        override fun showPushPrompt() { shown += "refused" }
        override fun showOtherDevicePrompt() { shown += "other device" }
        override fun showValidateOnOtherDevice(message: String) { shown += message }
    }

    // As Af90Injector joins them for the key pass screens; only the bank's answers are faked.
    private fun controller(view: DigitalKeyView) = DigitalKeyController(
        ValidateOtpInteractor(
            Af90ScaValidateRepository(object : DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> {
                override fun validate(param: Af90ScaValidateRequest) = Unit
                override fun execute(param: Af90ScaValidateRequest): JsonAf90ScaValidateResponse {
                    sent += param
                    // Thrown after the request is recorded and before any answer is consumed.
                    if (!online) throw DataSource.NetworkException("offline")
                    return NetworkObjectMapper.mapper.readValue(answers.removeFirst(), JsonAf90ScaValidateResponse::class.java)
                }
            }),
            DigitalKeyPresenter(view, RuntimeEnvironment.getApplication().resources),
            Af90Session,
            DelayManager(),
        ),
        CancelInteractor(Af90ScaCancelRepository(object : DataSource<String, Unit> {
            override fun validate(param: String) = Unit
            // Cancel requests are neither recorded nor answered.
            override fun execute(param: String) = Unit
        }), Af90Session),
    )

    /**
     * Error code -106, which the tests treat as a validation not yet done.
     */
    private val pending = """{"errorCode":-106,"errorMessage":"pending"}"""
    /**
     * An answer carrying an access token, which ends the check in success.
     */
    private val validated = """{"token_type":"Bearer","access_token":"tok-9"}"""

    @Before
    fun login() { Af90Session.authId = "auth-7" }

    /**
     * Af90Session outlives a test, so it is cleared after each one.
     */
    @After
    fun clearSession() = Af90Session.clear()

    @Test
    fun `on another phone, the screen names that phone, then closes once the key pass validated`() {
        // The device name that the remote screen's message must contain.
        Af90Session.otpValue = "Pixel 8"
        answers += validated

        controller(remoteScreen).completeValidation()

        assertEquals(listOf("Validez l'opération avec la Clé Digitale de votre appareil Pixel 8.", "success"), shown)
        // The request carries the authId and an empty second field, not the device name.
        assertEquals(listOf(Af90ScaValidateRequest("auth-7", "")), sent)
        assertEquals("tok-9", Af90Session.requestId)
    }

    @Test
    fun `on this phone, the check is asked three times while pending, and a validation on the third closes it`() {
        // Two pending answers, then the validation: the check is repeated until the third answer.
        answers += listOf(pending, pending, validated)

        controller(localScreen).validateDigitalKey()

        // Three requests, one per queued answer, and only success is shown.
        assertEquals(3, sent.size)
        assertEquals(listOf("success"), shown)
    }

    @Test
    fun `on this phone, a validation still pending after three checks ends the authentication`() {
        answers += listOf(pending, pending, pending)

        controller(localScreen).validateDigitalKey()

        // Polling stops after three pending answers: no fourth request is made, and the screen
        // closes rather than showing an error.
        assertEquals(3, sent.size)
        assertEquals(listOf("close"), shown)
    }

    @Test
    fun `a refusal or a disabled key shows its prompt on the other phone's screen and an error on this phone's`() {
        // Consumed in order by the three controllers below: -107 and -105 on the remote screen,
        // then -107 again on the local one.
        answers += listOf("""{"errorCode":-107}""", """{"errorCode":-105}""", """{"errorCode":-107}""")

        controller(remoteScreen).completeValidation()
        controller(remoteScreen).completeValidation()
        controller(localScreen).validateDigitalKey()

        // The same -107 shows the push prompt on the remote screen but a plain error on the local
        // one.
        assertEquals(listOf("refused", "other device", "error"), shown)
    }

    @Test
    fun `a bank out of reach ends the authentication, an unknown answer shows an error`() {
        // Offline first, so the NetworkException ends in close; then code -999, an answer the flow
        // does not know, shows an error.
        online = false
        controller(localScreen).validateDigitalKey()
        online = true
        answers += """{"errorCode":-999}"""
        controller(localScreen).validateDigitalKey()

        assertEquals(listOf("close", "error"), shown)
    }
}
