/*
 * Builds OtpDeepLinkHandler from the real OtpCredentialInteractor, SmsOtpPresenter and
 * CancelInteractor, faking only the bank's check and cancel data sources. A check request is
 * appended to sent and answered by parsing answer, a cancel appends its id to cancelled, and the
 * view appends what it is told to shown. Most tests call handleOtpLink or cancel directly, then
 * compare those lists and Af90Session with what they expect. The last test starts the real SMS
 * activity from a deep link, with this handler injected as its controller. Af90Session.authId is
 * set before each test, and the session is cleared after it.
 */
package fr.lorveto.authentication.rpim.af90.sca

import android.os.Looper
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.OtpDeepLinkHandler
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpPresenter
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpView
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpCredentialInteractor
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRequest
import fr.lorveto.authentication.rpim.af90.sca.repository.JsonAf90ScaValidateResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.authentication.rpim.af90.init.Af90InitFactory
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaDataSourceFactory
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.SmsActivityVisitor
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login's 90-day strong authentication by SMS: the code that the SMS link brings is checked by the bank, and the
 * screen closes on success or shows the remaining attempts, the lock, the expiry or a cancel.
 */
@RunWith(RobolectricTestRunner::class)
class Af90SmsCodeValidationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<Af90ScaValidateRequest>()
    /**
     * Ids given to the bank's cancel, in order.
     */
    private val cancelled = mutableListOf<String>()
    /**
     * Defaults to a success with token tok-42; tests replace it before the link is handled.
     */
    private var answer = """{"token_type":"Bearer","expires_in":"300","access_token":"tok-42"}"""

    private val view = object : SmsOtpView {
        // Receives the message the presenter builds from the bank's remaining attempts.
        override fun showRemainingAttempts(message: String) { shown += message }
        override fun showLocked() { shown += "locked" }
        override fun showExpired() { shown += "expired" }
        override fun showGenericError() { shown += "error" }
        override fun showInvalidOtp() { shown += "invalid" }
        override fun showSuccess() { shown += "success" }
    }

    // As Af90Injector joins them for the SMS screen; only the bank's answers are faked.
    private val handler = OtpDeepLinkHandler(
        OtpCredentialInteractor(
            Af90ScaValidateRepository(object : DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> {
                override fun validate(param: Af90ScaValidateRequest) = Unit
                override fun execute(param: Af90ScaValidateRequest): JsonAf90ScaValidateResponse {
                    sent += param
                    // Parsed anew on each check, so the loop in the refusal test gets a fresh
                    // answer for each link.
                    return NetworkObjectMapper.mapper.readValue(answer, JsonAf90ScaValidateResponse::class.java)
                }
            }),
            SmsOtpPresenter(view, RuntimeEnvironment.getApplication().resources),
            Af90Session,
        ),
        CancelInteractor(Af90ScaCancelRepository(object : DataSource<String, Unit> {
            override fun validate(param: String) = Unit
            // Records the id only; the cancel returns nothing.
            override fun execute(param: String) { cancelled += param }
        }), Af90Session),
    )

    @Before
    fun login() { Af90Session.authId = "auth-7" }

    @After
    fun clearSession() = Af90Session.clear()

    @Test
    fun `the code of the SMS link is sent for the login's authentication and its token kept`() {
        // The code is the last path segment of the link, here 123456.
        handler.handleOtpLink("mescomptes://af90/otp/123456")

        // The request pairs the authId with the code; the token then becomes the session's request
        // id.
        assertEquals(listOf(Af90ScaValidateRequest("auth-7", "123456")), sent)
        assertEquals("tok-42", Af90Session.requestId)
        assertEquals(listOf("success"), shown)
    }

    @Test
    fun `a link without a code is an invalid code, and nothing is sent`() {
        // With an empty last segment, the handler shows an invalid code without asking the bank.
        handler.handleOtpLink("mescomptes://af90/otp/")

        assertEquals(emptyList<Af90ScaValidateRequest>(), sent)
        assertEquals(listOf("invalid"), shown)
    }

    @Test
    fun `a wrong code tells how many attempts are left`() {
        // Error -103 with one attempt left; the expected message uses the singular form.
        answer = """{"errorCode":-103,"errorMessage":"wrong code","remainingAttempts":1}"""

        handler.handleOtpLink("mescomptes://af90/otp/000000")

        assertEquals(listOf("Code incorrect, il vous reste 1 essai.\nVous pouvez réessayer."), shown)
        // A refused code stores no request id.
        assertNull(Af90Session.requestId)
    }

    @Test
    fun `the bank's refusals show the lock, the expiry, or a plain error`() {
        // Each code is set before its own link, so the three answers arrive in order: -104 locked,
        // -105 expired, -108 a generic error.
        for (code in listOf(-104, -105, -108)) {
            answer = """{"errorCode":$code,"errorMessage":"refused"}"""
            handler.handleOtpLink("mescomptes://af90/otp/111111")
        }

        assertEquals(listOf("locked", "expired", "error"), shown)
    }

    @Test
    fun `a success without a token is an invalid code`() {
        // A blank access_token with error code 0 still counts as no token.
        answer = """{"errorCode":0,"access_token":" "}"""

        handler.handleOtpLink("mescomptes://af90/otp/123456")

        assertEquals(listOf("invalid"), shown)
        assertNull(Af90Session.requestId)
    }

    @Test
    fun `cancelling cancels the login's authentication at the bank and forgets it`() {
        // The cancel uses the current authId, then clears it from the session.
        handler.cancel()

        assertEquals(listOf("auth-7"), cancelled)
        assertNull(Af90Session.authId)
    }

    /**
     * Only this test runs in ScreenHostApplication; the others use the default application.
     */
    @Test
    @Config(application = ScreenHostApplication::class)
    fun `the SMS screen opened by the link itself sends the link's code`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        // Starting it builds the component whose scope manager receives the module below.
        app.start()
        // The screen's af90 wiring, with the handler above (its bank faked) as the screen's controller.
        AppComponentHolder.component.scopeManager.putComponent(Af90ModuleProvider::class.java, object : Af90ModuleProvider {
            override fun provideSmsOtpModule(af90ScaSmsOtpModule: SmsOtpViewHolder): SmsActivityVisitor = object : SmsActivityVisitor {
                // Replaces the activity's controller with the handler above, so the link's code
                // goes to the fake bank.
                override fun accept(activity: Af90ScaOtpSmsActivity) { activity.scaController = handler }
            }
            override fun provideScaRepository(af90ScaRepositoryModule: Af90ScaDataSourceFactory) = throw UnsupportedOperationException()
            override fun provideDigitalKeyModule(af90ScaDigitalKeyModule: DigitalKeyViewHolder) = throw UnsupportedOperationException()
            override fun provideInitModule(af90ScaInitModule: Af90InitFactory) = throw UnsupportedOperationException()
        })

        // setup() drives the activity through its start-up with a deep link intent carrying the
        // same link as the first test.
        Robolectric.buildActivity(Af90ScaOtpSmsActivity::class.java,
            Af90ScaOtpSmsActivity.newDeepLinkIntent(app, "mescomptes://af90/otp/123456")).setup()
        // Polls every 20 ms for up to ten seconds, idling the main looper so work posted to it
        // runs, until a request has been sent.
        val deadline = System.currentTimeMillis() + 10_000
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The activity sends the same request as a direct call of handleOtpLink.
        assertEquals(listOf(Af90ScaValidateRequest("auth-7", "123456")), sent)
    }
}
