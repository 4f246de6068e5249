/*
 * Drives the AF90 start screen through its controller, using in-memory data sources and a view
 * that records each call, so each test reads what the screen showed and which SMS-code requests
 * went out. A start uses the authentication id held in Af90Session for two things: an SMS-code
 * request to the put repository, and a details read whose scaContext supplies the phone number.
 * The fields below are changed between starts to alter what the two services answer. Af90Session
 * lives outside the test instance, so it is cleared after every test.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitController
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitPresenter
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitView
import fr.lorveto.authentication.rpim.af90.init.interactor.InitInteractor
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRepository
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRequest
import fr.lorveto.authentication.rpim.af90.init.repository.Af90ScaRepository
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90PutScaResponse
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90ScaResponse
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The strong authentication that the login asks every 90 days (AF90), by SMS: the bank is asked to send the code, the
 * authentication's details give the phone number, and the screen shows it masked, or why no code can be sent.
 */
@RunWith(RobolectricTestRunner::class)
class Af90ScaInitTest {

    /**
     * Each view call appends one label, with its transaction id or phone number built in, so the
     * list is the screen's history in call order and the asserts check those values too.
     */
    private val shown = mutableListOf<String>()
    private val requests = mutableListOf<Af90PutScaRequest>()
    /**
     * The fake put service returns this answer; tests swap it between starts to replay the bank's
     * refusals, and it begins as success.
     */
    private var putAnswer: JsonAf90PutScaResponse = JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess
    /**
     * When false, the details source throws DataSource.NetworkException, as an unreachable server
     * would, instead of parsing its fixed JSON.
     */
    private var detailsReachable = true

    private val view = object : InitView {
        override fun showNoAf90Means() { shown += "no means" }
        override fun showActivateOnOtherDevice() { shown += "other device" }
        override fun showSmsNotAvailable() { shown += "sms not available" }
        override fun showMaxSendReached() { shown += "max send" }
        override fun showDigitalKeyTransaction(transactionId: String) { shown += "key:$transactionId" }
        override fun showSmsTransaction(transactionId: String) { shown += "sms transaction:$transactionId" }
        override fun showSmsCodeSent(maskedPhoneNumber: String) { shown += "sent to $maskedPhoneNumber" }
        override fun showFailure() { shown += "failure" }
    }

    /**
     * The controller, interactor, presenter and repositories are the app's own classes; only the
     * data sources and the view are fakes, so the mapping from answer codes to screens really
     * runs.
     */
    private val controller = InitController(
        InitInteractor(
            InitPresenter(view, untouched(FeatureFlipper::class.java)),
            Af90ScaRepository(object : DataSource<String, JsonAf90ScaResponse> {
                override fun validate(param: String) = Unit
                override fun execute(param: String): JsonAf90ScaResponse {
                    if (!detailsReachable) throw DataSource.NetworkException("offline")
                    // The fixed details carry scaType SMS-CODE and scaContext 0612345678, which
                    // the first test expects back as the request's type, as the stored otpValue
                    // and, masked, on screen.
                    return NetworkObjectMapper.mapper.readValue(
                        """{"errorCode":0,"errorMessage":"","transactionType":"AF90","createDate":"2026-12-15","userType":"PART",
                           "transactionDetails":{"operationDate":"2026-12-15","clientId":"0123456789","clientName":"M. Martin"},
                           "scaDetails":{"scaType":"SMS-CODE","scaContext":"0612345678","scaStatus":"PENDING"}}""",
                        JsonAf90ScaResponse::class.java)
                }
            }),
            Af90PutScaRepository(object : DataSource<Af90PutScaRequest, JsonAf90PutScaResponse> {
                override fun validate(param: Af90PutScaRequest) = Unit
                // Every call is recorded, so requests.size counts how many starts reached the put
                // service.
                override fun execute(param: Af90PutScaRequest) = putAnswer.also { requests += param }
            }),
            untouched(StatusChecker::class.java),
            Af90Session,
            DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java))
        )
    )

    /**
     * Af90Session outlives each test instance, so an authId set in one test would otherwise carry
     * into the next.
     */
    @After
    fun clearSession() = Af90Session.clear()

    @Test
    fun `the SMS code is asked for the login's authentication and the phone number shown masked`() {
        Af90Session.authId = "auth-7"

        controller.start()

        assertEquals(listOf(Af90PutScaRequest("auth-7", "SMS-CODE")), requests)
        // Masking keeps only the last four digits, in pairs: 0612345678 becomes ** ** ** 56 78.
        assertEquals(listOf("sent to ** ** ** 56 78"), shown)
        assertEquals("0612345678", Af90Session.otpValue)
    }

    @Test
    fun `the bank's refusals, a failed detail and a missing authentication show why no code comes`() {
        Af90Session.authId = "auth-7"
        // Five starts follow: -115 shows max send, -101 shows no means and -3 shows failure.
        putAnswer = JsonAf90PutScaResponse.JsonAf90PutScaMaxSendReachedError(-115)
        controller.start()
        putAnswer = JsonAf90PutScaResponse.JsonAf90PutScaError(-101)
        controller.start()
        putAnswer = JsonAf90PutScaResponse.JsonAf90PutScaError(-3)
        controller.start()
        putAnswer = JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess
        // With the put answer back to success, the failing details read still ends in failure and
        // clears authId.
        detailsReachable = false
        controller.start()
        assertNull("a failed detail ends the AF90 session", Af90Session.authId)
        // This start finds no authId, so it shows failure and sends nothing, leaving four requests
        // for five starts.
        controller.start()

        assertEquals(listOf("max send", "no means", "failure", "failure", "failure"), shown)
        assertEquals(4, requests.size)
    }
}
